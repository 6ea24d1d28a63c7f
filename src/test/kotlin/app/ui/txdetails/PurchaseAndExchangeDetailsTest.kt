package app.ui.txdetails

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.PurchaseAdditionalInfo
import app.alerts.model.SubtitledTransactionViewModel
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel.TransactionStatus
import app.event.UiEvent
import app.media.ImageUrls
import app.testing.waitFor
import app.transaction.TransactionType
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
import app.history.HistoryFragment
import app.testing.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import testkit.coinRow
import testkit.signInWithTronWallet
import address.AddressType
import io.noone.androidwallet.App
import storage.AppStorage
import testkit.row
import java.math.BigDecimal

/**
 * A purchase's and an exchange's details, opened as MainActivity opens a tapped transaction (a tapped purchase row in
 * History: app.buy.PurchaseHistoryTest; a stored exchange order's row there), through the first commit's
 * TransactionViewModelFactory: PurchaseTxDetailsPm and JalvenoTxDetailsPm.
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

        val labelled = listOf("Provider", "Alpha", "Amount", "400 DOGE (\$100)", "Cryptocurrency", "Dogecoin", "Order ID", "order-7")
        val (screen, rows) = open(bought) { it.contains("Completed") && java.util.Collections.indexOfSubList(it, labelled) >= 0 }

        assertTrue(screen.presentationModel is PurchaseTxDetailsPm)
        assertEquals("Purchase 100 USD", screen.requireView().findViewById<TextView>(R.id.title).text.toString())
        assertTrue(rows.toString(), rows.contains("Completed"))
        assertTrue(rows.toString(), java.util.Collections.indexOfSubList(rows, labelled) >= 0)
    }

    @Test
    fun aStoredExchangeIsListedInHistoryAndOpensItsDetails() {
        // An order as the live-events socket stores it, between two of the account's wallets.
        val tron = signInWithTronWallet()
        val btc = coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT")
        runBlocking(Dispatchers.IO) {
            tron.db.assetDao.insertAll(arrayListOf(btc))
            val bitcoin = App.appComponent.bitcoinGatewayProvider.get().addToWallet(AppStorage.toAsset(btc), 1, AddressType.P2WPKH)
            tron.db.centralizedExchangeDao.insert(tron.db.credentialDao.getIdCredential(), 1_700_000_000_000L, "order-9", "ab01", "cd02",
                "finished", "btc_segwit", "trx", "25000", bitcoin.id, tron.walletId, BigDecimal("0.01"), BigDecimal(250))
        }
        val activity: MainActivity = openMainScreen(R.id.history_tab)
        val list = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.texts().orEmpty().any { it.startsWith("Order") } }
        val row = list()!!.texts().single { it.startsWith("Order") }
        assertEquals("Order  You exchange 0.01 BTC  You get 250 TRX", row)

        // A tap opens the order's details (JalvenoTxDetailsPm): both amounts, the status and the order id.
        list()!!.row(row).performClick()
        val rows = { activity.shown<TxDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts()?.filter { it.isNotEmpty() }.orEmpty() }
        waitFor { rows().containsAll(listOf("order-9", "You exchange 0.01 BTC", "You get 250 TRX")) }
        assertTrue(activity.shown<TxDetailsFragment>()!!.presentationModel is JalvenoTxDetailsPm)
        assertTrue(rows().toString(), rows().containsAll(listOf("You exchange 0.01 BTC", "You get 250 TRX")))
        assertTrue(rows().toString(), java.util.Collections.indexOfSubList(rows(), listOf("Exchange ID", "order-9")) >= 0)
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
