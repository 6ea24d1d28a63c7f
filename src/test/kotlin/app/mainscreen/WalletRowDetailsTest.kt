package app.mainscreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets

/** A tapped Wallet-tab row opens that wallet's own history (a TRON and a Bitcoin wallet, each with a receive); its back button returns to the tab. */
@RunWith(RobolectricTestRunner::class)
class WalletRowDetailsTest {

    @Test
    fun aTappedWalletRowOpensThatWalletsHistory() {
        signInWithTronAndBitcoinWallets()
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().containsAll(listOf("Tron", "Bitcoin")) }

        rows().row("Tron").performClick()

        val history = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.texts().orEmpty() }
        waitFor { history().any { it.contains("+3 TRX") } }
        assertEquals(listOf(true, false), listOf(history().any { it.contains("+3 TRX") }, history().any { it.contains("BTC") }))

        activity.shown<HistoryFragment>()!!.requireView().findViewById<View>(R.id.close_button).performClick()
        waitFor { activity.shown<HistoryFragment>() == null && activity.shown<MainFeedFragment>() != null }
        assertEquals(listOf(false, true), listOf(activity.shown<HistoryFragment>() != null, activity.shown<MainFeedFragment>() != null))
    }
}
