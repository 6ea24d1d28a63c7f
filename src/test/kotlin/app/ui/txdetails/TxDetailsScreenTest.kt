package app.ui.txdetails

import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet

/** A transaction's details, opened from its row in the History tab. */
@RunWith(RobolectricTestRunner::class)
class TxDetailsScreenTest {

    @Test
    fun aHistoryRowOpensTheTransactionsDetails() {
        val me = signInWithTronWallet("tx-hash-1" to 1_700_000_000_000L).address
        val activity = openMainScreen(R.id.history_tab)
        val history = { activity.shown<HistoryFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list) }
        waitFor { activity.shown<HistoryFragment>()?.let { history().shownTexts().contains("Sent  -12.5 TRX") } == true }

        history().row("Sent  -12.5 TRX").performClick()
        waitFor { activity.shown<TxDetailsFragment>()?.let { details(it).containsAll(listOf("TFriend", me, "tx-hash-1", "Transaction pending")) } == true }

        val screen = activity.shown<TxDetailsFragment>()!!
        val rows = details(screen)
        assertEquals("Sent", screen.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertTrue(rows.toString(), rows.containsAll(listOf("From", me, "To", "TFriend", "Transaction hash", "tx-hash-1")))
        assertTrue(rows.toString(), rows.contains("Transaction pending"))
    }

    private fun details(screen: TxDetailsFragment) =
        screen.requireView().findViewById<RecyclerView>(R.id.list).shownTexts().filter { it.isNotEmpty() }
}
