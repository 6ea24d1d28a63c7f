/*
 * Drives a signed-in Tron account from the History tab to an exchange order's details screen. The
 * test first stores a Bitcoin coin row and wallet, then inserts a finished exchange order that
 * links that Bitcoin wallet to the Tron wallet. It then opens MainActivity on the History tab,
 * waits for the order's row and taps it. The list and the details are both read through lambdas
 * that look the fragment up again on every call, because the fragments and their views appear only
 * after waitFor's polling succeeds.
 */
package app.ui.txdetails

import androidx.recyclerview.widget.RecyclerView
import app.testing.waitFor
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
 * An exchange's details, opened as MainActivity opens a tapped transaction (a stored exchange order's row in History), through
 * the first commit's TransactionViewModelFactory: JalvenoTxDetailsPm.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseAndExchangeDetailsTest {

    @Test
    fun aStoredExchangeIsListedInHistoryAndOpensItsDetails() {
        // An order as the live-events socket stores it, between two of the account's wallets.
        val tron = signInWithTronWallet()
        // The coin row must be in the asset table before the wallet is added and before History
        // renders the order, since the row's BTC symbol is what the order text shows.
        val btc = coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT")
        runBlocking(Dispatchers.IO) {
            tron.db.assetDao.insertAll(arrayListOf(btc))
            // The returned wallet's id becomes the order's send-side wallet, and the Tron wallet
            // from sign-in is the receive side.
            val bitcoin = App.appComponent.bitcoinGatewayProvider.get().addToWallet(AppStorage.toAsset(btc), 1, AddressType.P2WPKH)
            // The two decimal amounts, 0.01 and 250, are the figures the History row and the
            // details rows must later show as "You exchange 0.01 BTC" and "You get 250 TRX".
            tron.db.centralizedExchangeDao.insert(tron.db.credentialDao.getIdCredential(), 1_700_000_000_000L, "order-9", "ab01", "cd02",
                "finished", "btc_segwit", "trx", "25000", bitcoin.id, tron.walletId, BigDecimal("0.01"), BigDecimal(250))
        }
        val activity: MainActivity = openMainScreen(R.id.history_tab)
        val list = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        // Polls until some row starts with "Order"; orEmpty turns a fragment or list that is not
        // shown yet into an empty list instead of a crash.
        waitFor { list()?.texts().orEmpty().any { it.startsWith("Order") } }
        val row = list()!!.texts().single { it.startsWith("Order") }
        // single fails if more than one row starts with "Order", so exactly one stored order must
        // be listed.
        assertEquals("Order  You exchange 0.01 BTC  You get 250 TRX", row)

        // A tap opens the order's details (JalvenoTxDetailsPm): both amounts, the status and the order id.
        list()!!.row(row).performClick()
        // Empty texts are dropped so that a label and its value sit next to each other in the list
        // the later checks read.
        val rows = { activity.shown<TxDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts()?.filter { it.isNotEmpty() }.orEmpty() }
        waitFor { rows().containsAll(listOf("order-9", "You exchange 0.01 BTC", "You get 250 TRX")) }
        // The presentation model's class shows which details model the tap selected for an
        // exchange order.
        assertTrue(activity.shown<TxDetailsFragment>()!!.presentationModel is JalvenoTxDetailsPm)
        assertTrue(rows().toString(), rows().containsAll(listOf("You exchange 0.01 BTC", "You get 250 TRX")))
        // indexOfSubList requires "Exchange ID" to be immediately followed by "order-9", so the id
        // must sit under its own label, not just appear anywhere on the screen.
        assertTrue(rows().toString(), java.util.Collections.indexOfSubList(rows(), listOf("Exchange ID", "order-9")) >= 0)
    }

}
