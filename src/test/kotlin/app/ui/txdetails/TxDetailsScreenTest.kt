package app.ui.txdetails

import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import app.wallet.model.PendingTransaction
import db.AssetPrice
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import java.math.BigDecimal
import java.math.BigInteger

/** A transaction's details, opened from its row in the History tab. */
@RunWith(RobolectricTestRunner::class)
class TxDetailsScreenTest {

    @Test
    fun aHistoryRowOpensTheTransactionsDetails() {
        val db = SignedInAccount.signIn()
        val trx = coinRow("trx", "Tron", "TRX", 6, "trx")
        val tron = App.appComponent.tronGatewayProvider.get()
        val me = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("trx", "TRX", BigDecimal("0.25"), BigDecimal.ZERO))
            val wallet = tron.createWallet(AppStorage.toAsset(trx), 0)
            val me = tron.getAddress()
            val day = 1_700_000_000_000L
            tron.saveTransaction(
                PendingTransaction("tx-hash-1", 6, BigInteger.valueOf(12_500_000), "", day, me, "TFriend", BigInteger.ZERO, "",
                    BigInteger.ZERO, 11, 0, wallet.id, day),
                me,
            )
            me
        }
        val activity = openMainScreen(R.id.history_tab)
        val history = { activity.shown<HistoryFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list) }
        waitFor { activity.shown<HistoryFragment>()?.let { history().shownTexts().contains("Sent  -12.5 TRX") } == true }

        history().row("Sent  -12.5 TRX").performClick()
        waitFor { activity.shown<TxDetailsFragment>()?.let { details(it).contains("TFriend") } == true }

        val screen = activity.shown<TxDetailsFragment>()!!
        val rows = details(screen)
        assertEquals("Sent", screen.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertTrue(rows.toString(), rows.containsAll(listOf("From", me, "To", "TFriend", "Transaction hash", "tx-hash-1")))
        assertTrue(rows.toString(), rows.contains("Transaction pending"))
    }

    private fun details(screen: TxDetailsFragment) =
        screen.requireView().findViewById<RecyclerView>(R.id.list).shownTexts().filter { it.isNotEmpty() }
}
