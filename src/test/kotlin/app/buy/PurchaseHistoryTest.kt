package app.buy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.buy.model.CreateOrder
import app.history.HistoryFragment
import app.navigation.MainNavigationFragment
import app.sheet.HideAndShowAction
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testkit.BuyService
import wallet.doge.ChainOptions

/** The purchases in the History tab: the account's orders at the buy service are fetched, stored under the bought coin's wallet and listed. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    private val service = BuyService()

    @After
    fun stop() = service.stop()

    @Test
    fun aPaidOrderIsListedAsACompletedPurchase() {
        runBlocking {
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val order = App.appComponent.buyGatewayProvider.get().createOrder(CreateOrder("alpha", "USD", "doge", "100", "US", "NY", "DAddress"))
            .toObservable().blockingFirstOnMain()
        service.pay.completeOrder(order.orderId)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        if (activity.supportFragmentManager.fragments.none { it is MainNavigationFragment }) {
            HideAndShowAction.INSTANCE.apply(activity.supportFragmentManager, activity.mFirstBottomSheetBehavior)
        }
        waitFor { activity.findViewById<View>(R.id.history_tab) != null }
        activity.findViewById<View>(R.id.history_tab).performClick()
        var rows: List<String> = emptyList()
        waitFor {
            val tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HistoryFragment>().firstOrNull { it.view != null }
            rows = tab?.requireView()?.findViewById<RecyclerView>(R.id.list)?.texts().orEmpty()
            rows.any { it.startsWith("Purchase 100 USD") }
        }
        // The row: what was paid and the coins received, then the order's status.
        assertTrue(rows.toString(), rows.any { it.startsWith("Purchase 100 USD") && it.endsWith("+396 DOGE") })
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
