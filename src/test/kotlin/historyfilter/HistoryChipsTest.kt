/*
 * Drives the History tab with one Tron and one Bitcoin wallet. It opens the filter screen, applies
 * the Tron wallet and then removes the filter again through the chip shown at the top of the list.
 * Rows are recognised by their amount texts: +0.0005 BTC for Bitcoin and +3 TRX for Tron. Every
 * check polls, because the list reloads after each change. The views are found again on every poll
 * through lambdas, since the list and the chip are rebuilt.
 */
package historyfilter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import activityfilter.ActivityFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets

/**
 * History -> filter -> the Tron wallet applied: the History shows its chip above the Tron transactions only; the chip's
 * remove icon takes the filter off (HistoryPresenter.applyFilter) and the Bitcoin transaction is listed again.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryChipsTest {

    /**
     * Flattens a view tree depth-first, with the view itself first, so the chip's icon is found
     * however deeply the list nests it.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    @Test
    fun aFilterChipsRemoveIconTakesItsFilterOff() {
        signInWithTronAndBitcoinWallets()
        val activity: MainActivity = openMainScreen(R.id.history_tab)
        val list = { activity.shown<HistoryFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list) }
        val history = { list().texts() }
        waitFor(20) { activity.shown<HistoryFragment>() != null && history().any { it.contains("+0.0005 BTC") } }

        activity.shown<HistoryFragment>()!!.requireView().findViewById<View>(R.id.filter_text).performClick()
        // Kept outside the wait, so the filter screen found inside the polling lambda stays
        // available for the clicks after it.
        var filter: ActivityFilterFragment? = null
        val rows = { filter!!.requireView().findViewById<RecyclerView>(R.id.rv_activity_filter) }
        waitFor(20) { filter = activity.shown<ActivityFilterFragment>(); filter != null && rows().shownTexts().any { it.startsWith("Tron") } }
        // Clicks the first laid-out filter row that has a text starting with Tron, choosing that
        // wallet.
        rows().let { r -> (0 until r.childCount).map { r.getChildAt(it) }.first { row -> row.texts().any { it.startsWith("Tron") } } }.performClick()
        // Applies the chosen filter and closes the filter screen.
        filter!!.requireView().findViewById<View>(R.id.ib_activity_filter).performClick()

        // The chips row is the list's first; the list (under the search field) is scrolled back to it.
        val chipIcon = { list().scrollToPosition(0); list().descendants().firstOrNull { it.id == R.id.icon && (it.parent as View).findViewById<TextView>(R.id.label).text.startsWith("Tron") } }
        // All three must hold at once: the filter screen is closed, no BTC row is listed and the
        // Tron chip's icon is shown.
        waitFor(20) { activity.shown<ActivityFilterFragment>() == null && history().none { it.contains("BTC") } && chipIcon()?.isShown == true }
        chipIcon()!!.performClick()

        // Waits for both wallets' transactions to be listed again and for the chip to leave the
        // screen.
        waitFor(20) { history().any { it.contains("+0.0005 BTC") } && history().any { it.contains("+3 TRX") } && chipIcon()?.isShown != true }
        assertEquals(listOf(true, true, null),
            listOf(history().any { it.contains("+3 TRX") }, history().any { it.contains("+0.0005 BTC") }, chipIcon()?.takeIf { it.isShown }))
    }
}
