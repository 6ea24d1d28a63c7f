package app.buy

import androidx.recyclerview.widget.RecyclerView
import app.buy.model.CreateOrder
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.BuyService
import wallet.doge.ChainOptions
import testkit.openMainScreen
import testkit.shown

/** The purchases in the History tab: the account's orders at the buy service are fetched, stored under the bought coin's wallet and listed. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    @get:Rule
    val service = BuyService()

    @Test
    fun aPaidOrderIsListedAsACompletedPurchase() {
        runBlocking {
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val order = App.appComponent.buyGatewayProvider.get().createOrder(CreateOrder("alpha", "USD", "doge", "1000", "US", "NY", "DAddress"))
            .toObservable().blockingFirstOnMain()
        service.pay.completeOrder(order.orderId)

        val activity = openMainScreen(R.id.history_tab)
        var rows: List<String> = emptyList()
        waitFor {
            rows = activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.texts().orEmpty()
            rows.any { it.startsWith("Purchase 1,000 USD") }
        }
        // The row: what was paid (with thousands separators, as the first commit's row wrote it) and the coins received,
        // then the order's status.
        assertTrue(rows.toString(), rows.any { it.startsWith("Purchase 1,000 USD") && it.endsWith("+3960 DOGE") })
        assertTrue(rows.toString(), rows.any { it.startsWith("Completed") })
    }

    /** The first value, letting the main thread run while it comes (the gateway hands its results to the main thread). */
    private fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.blockingFirstOnMain(): T {
        var value: T? = null
        val subscription = subscribe { value = it }
        waitFor { value != null }
        subscription.dispose()
        return value!!
    }
}
