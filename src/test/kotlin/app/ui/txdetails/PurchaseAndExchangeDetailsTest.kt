package app.ui.txdetails

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.ExchangeAdditionalInfo
import app.alerts.model.ExchangeTransactionItem
import app.alerts.model.PurchaseAdditionalInfo
import app.alerts.model.SubtitledTransactionViewModel
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel.TransactionStatus
import app.event.UiEvent
import app.media.ImageUrls
import app.testing.waitFor
import app.transaction.TransactionType
import app.transactions.OrderType
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.openMainScreen
import testkit.shown
import testkit.shownTexts
import java.math.BigDecimal

/**
 * A purchase's and an exchange's details, opened as MainActivity opens a tapped transaction (History lists no exchange
 * orders; a tapped purchase row there: app.buy.PurchaseHistoryTest), through the first commit's TransactionViewModelFactory:
 * PurchaseTxDetailsPm and JalvenoTxDetailsPm.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseAndExchangeDetailsTest {

    @Test
    fun aPurchasesDetailsShowItsProviderAmountAndOrderId() {
        // As the first commit's TxViewModelMapper fills a buy order's info.
        val info = PurchaseAdditionalInfo("USD", "DOGE", null, null, BigDecimal(100), "doge", "", "Purchase -100 USD",
            "Purchase -\$100", "USD", "400 DOGE (\$100)", "order-7", "Alpha", "https://alpha.example/order-7", false, "Dogecoin")
        val bought = SubtitledTransactionViewModel("Purchase 100 USD", "14 Nov 2023 at 22:13", 1_700_000_000_000L,
            TransactionStatus.SuccessStatus("Completed", R.drawable.faded), info, TransactionType.BUY, "+400 DOGE", "Dogecoin",
            null, listOf(ImageUrls(null, null)), null, null, "w-1")

        val (screen, rows) = open(bought) { it.contains("order-7") }

        assertTrue(screen.presentationModel is PurchaseTxDetailsPm)
        assertEquals("Purchase 100 USD", screen.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertTrue(rows.toString(), rows.contains("Completed"))
        val labelled = listOf("Provider", "Alpha", "Amount", "400 DOGE (\$100)", "Cryptocurrency", "Dogecoin", "Order ID", "order-7")
        assertTrue(rows.toString(), java.util.Collections.indexOfSubList(rows, labelled) >= 0)
    }

    @Test
    fun anExchangesDetailsShowItsAmountsAndOrderId() {
        val info = ExchangeAdditionalInfo("ex-1", "Changelly", "", "doge", "trx", "order-9", OrderType.FINISHED, BigDecimal.ZERO)
        val exchange = ExchangeTransactionItem("Order", "14 Nov 2023 at 22:13", 1_700_000_000_000L, "You exchange 100 DOGE",
            "You get 50 TRX", "DOGE", "TRX", TransactionStatus.SuccessStatus("Confirmed", R.drawable.faded), emptyList(),
            listOf("Dogecoin", "Tron"), info, null, BigDecimal(100), BigDecimal(50))

        val (screen, rows) = open(exchange) { it.contains("order-9") }

        assertTrue(screen.presentationModel is JalvenoTxDetailsPm)
        assertEquals("Order", screen.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertTrue(rows.toString(), rows.containsAll(listOf("You exchange 100 DOGE", "You get 50 TRX", "Confirmed")))
        assertTrue(rows.toString(), java.util.Collections.indexOfSubList(rows, listOf("Exchange ID", "order-9")) >= 0)
    }

    /** The main screen, then the details MainActivity opens for a tap on [tx], once its rows satisfy [ready]. */
    private fun open(tx: TransactionItem, ready: (List<String>) -> Boolean): Pair<TxDetailsFragment, List<String>> {
        SignedInAccount.signIn()
        val activity: MainActivity = openMainScreen(R.id.history_tab)
        activity.open(UiEvent.TransactionClick(tx))
        val rows = { activity.shown<TxDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts()?.filter { it.isNotEmpty() } }
        waitFor { rows()?.let(ready) == true }
        return activity.shown<TxDetailsFragment>()!! to rows()!!
    }
}
