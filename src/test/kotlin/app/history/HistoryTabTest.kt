package app.history

import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import testkit.openMainScreen
import testkit.shown
import testkit.signInWithTronWallet
import app.wallet.model.PendingTransaction
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.math.BigInteger

/** The History tab of the main screen: the stored transactions of the wallets, grouped by day, narrowed by the search text. */
@RunWith(RobolectricTestRunner::class)
class HistoryTabTest {

    /** A TRON wallet with one pending send of 12.5 TRX on each of [days] (epoch ms), stored as the app stores a send. */
    private fun storeTronSends(vararg days: Long) {
        signInWithTronWallet(*days.mapIndexed { i, day -> "tx-$i" to day }.toTypedArray())
    }

    /** Opens the main screen as the app does, then its History tab; returns the tab once its list shows [row]. */
    private fun openHistoryTab(row: String): HistoryFragment {
        val activity = openMainScreen(R.id.history_tab)
        waitFor { activity.shown<HistoryFragment>()?.rows()?.contains(row) == true }
        val tab = activity.shown<HistoryFragment>()
        assertTrue(tab?.rows().toString(), tab?.rows()?.contains(row) == true)
        return tab!!
    }

    private fun HistoryFragment.rows() = requireView().findViewById<RecyclerView>(R.id.list).texts().filter { it.isNotEmpty() }

    @Test
    fun theHistoryTabListsAStoredTransaction() {
        storeTronSends(1_700_000_000_000L)

        val tab = openHistoryTab("Sent  -12.5 TRX")

        assertTrue(tab.rows().toString(), tab.rows().any { it.startsWith("Transaction pending · ") })
    }

    @Test
    fun transactionsAreGroupedByDayAndTheSearchTextNarrowsThem() {
        val first = 1_700_000_000_000L
        val later = first + 3 * 86_400_000L
        storeTronSends(first, later)
        val dayHeader = { day: Long -> SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH).format(Date(day)) }
        val tab = openHistoryTab("Sent  -12.5 TRX")
        // One header over each day's sends, the newest day first.
        waitFor { tab.rows().contains(dayHeader(first)) }
        val rows = tab.rows()
        assertEquals(rows.toString(), dayHeader(later), rows.first())
        assertTrue(rows.toString(), rows.indexOf(dayHeader(first)) > rows.indexOf("Sent  -12.5 TRX"))

        tab.presentationModel.inputControl.textChanges.accept("no such transaction")
        waitFor { tab.rows() == listOf("No transactions yet") }
        assertEquals(listOf("No transactions yet"), tab.rows())

        tab.presentationModel.inputControl.textChanges.accept("12.5")
        waitFor { tab.rows().firstOrNull() == dayHeader(later) }
        assertEquals(dayHeader(later), tab.rows().first())
    }

    @Test
    fun theSearchFindsARowByItsFiatValueAsTheFirstCommitWroteIt() {
        val account = signInWithTronWallet()
        val tron = App.appComponent.tronGatewayProvider.get()
        // 12,000 TRX at 0.25 USD: the row's fiat value is "-$3,000" (formatSigned: thousands separators, no trailing zeros).
        runBlocking(Dispatchers.IO) {
            tron.saveTransaction(PendingTransaction("tx-big", 6, BigInteger.valueOf(12_000_000_000), "", 1_700_000_000_000L, account.address,
                "TFriend", BigInteger.ZERO, "", BigInteger.ZERO, 11, 0, account.walletId, 1_700_000_000_000L), account.address)
        }
        val tab = openHistoryTab("Sent  -12000 TRX")
        tab.presentationModel.inputControl.textChanges.accept("-$3,000")
        waitFor { tab.rows().size == 2 && "Sent  -12000 TRX" in tab.rows() }
        assertTrue(tab.rows().toString(), "Sent  -12000 TRX" in tab.rows())
    }
}
