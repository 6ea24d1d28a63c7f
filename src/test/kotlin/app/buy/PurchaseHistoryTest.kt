package app.buy

import android.os.Parcel
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.BuyTransactionViewModel
import app.alerts.model.TransactionItem
import app.buy.model.CreateOrder
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.BuyService
import wallet.doge.ChainOptions
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import app.ui.txdetails.PurchaseTxDetailsPm
import app.ui.txdetails.TxDetailsFragment
import app.ui.txdetails.ARG_TRANSACTION

/**
 * The purchases in the History tab: the account's orders at the buy service are fetched, stored under the bought coin's wallet
 * and listed; a tapped one opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    @get:Rule
    val service = BuyService()

    @Test
    fun aPaidOrderIsListedAsACompletedPurchaseThatOpensItsDetails() {
        runBlocking {
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val order = App.appComponent.buyGatewayProvider.get().createOrder(CreateOrder("alpha", "USD", "doge", "1000", "US", "NY", "DAddress"))
            .toObservable().blockingFirstOnMain()
        service.pay.completeOrder(order.orderId)

        val activity = openMainScreen(R.id.history_tab)
        val list = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        var rows: List<String> = emptyList()
        waitFor {
            rows = list()?.texts().orEmpty()
            rows.any { it.endsWith("Received 3960 DOGE") }
        }
        // The row, as the first commit's TxViewModelMapper makes a purchase's: its status label, what was paid (with
        // thousands separators) and the coins received, then the order's status.
        val row = rows.single { it.endsWith("Received 3960 DOGE") }
        assertTrue(rows.toString(), row.contains("Purchase 1,000 USD"))
        assertTrue(rows.toString(), rows.any { it.startsWith("Completed") })

        // A tap opens the purchase's details (PurchaseTxDetailsPm): provider, amount, coin and order id.
        list()!!.row(row).performClick()
        val details = { activity.shown<TxDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        val labelled = listOf("Provider", "alpha", "Amount", "3960 DOGE (\$1,000)", "Cryptocurrency", "Dogecoin", "Order ID", order.orderId)
        waitFor { java.util.Collections.indexOfSubList(details(), labelled) >= 0 }
        assertTrue(activity.shown<TxDetailsFragment>()!!.presentationModel is PurchaseTxDetailsPm)
        assertTrue(details().toString(), java.util.Collections.indexOfSubList(details(), labelled) >= 0)

        // The details' purchase read back from a parcel (as its arguments are when the app is restored) is the same purchase.
        @Suppress("DEPRECATION")
        val purchase = activity.shown<TxDetailsFragment>()!!.requireArguments().getParcelable<BuyTransactionViewModel>(ARG_TRANSACTION)!!
        val parcel = Parcel.obtain().apply { writeParcelable(purchase, 0); setDataPosition(0) }
        @Suppress("DEPRECATION")
        val restored = parcel.readParcelable<TransactionItem>(TransactionItem::class.java.classLoader) as BuyTransactionViewModel
        val fields = { tx: BuyTransactionViewModel -> listOf(tx.title, tx.subtitle, tx.secondLine, tx.assetName, tx.icons, tx.rightSideIcons, tx.badge, tx.walletId,
            tx.additionalInfo.orderId, tx.additionalInfo.providerName, tx.additionalInfo.secondRowValue) }
        assertEquals(fields(purchase), fields(restored))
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
