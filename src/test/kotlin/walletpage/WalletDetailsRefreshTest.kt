/*
 * Opens the trx wallet's details from the token tab and checks three actions on that screen. The
 * rates module is wrapped so that each request's period query is recorded in periods before
 * RatesNode answers it. The chart test clears that list and expects 1w after tapping radio_four.
 * The refresh test funds the address with 50,000,000 on the tron node, checks that 50 TRX is not
 * yet shown, and then calls the SwipeRefreshLayout's listener directly. The receive test taps the
 * balance row's receive button and looks for the analytics event in the log.
 */
package walletpage

import android.widget.RadioButton
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.receive.ReceiveFragment
import org.robolectric.shadows.ShadowLog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import backend.RatesNode
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import proxy.ProxyServer
import testkit.StandInServers
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet
import java.math.BigDecimal
import java.util.Collections

/** A wallet's details (the first commit's onPeriodSelected and refreshWalletAction): a chart period's tap loads that period's
 *  prices; the pull-to-refresh syncs the wallet, which then shows its node's balance. */
@RunWith(RobolectricTestRunner::class)
class WalletDetailsRefreshTest {
    private val rates = RatesNode()
    /**
     * Synchronized because the server module adds to it from request threads while the test reads
     * and clears it.
     */
    private val periods: MutableList<String> = Collections.synchronizedList(mutableListOf())

    @get:Rule
    val servers = StandInServers("rates" to ProxyServer.Module { method, path, query, body ->
        query["period"]?.let(periods::add)
        rates.handle(method, path, query, body)
    })

    /**
     * Returns a lookup instead of the screen, because WalletScreen is shown only after the row tap
     * has been handled.
     */
    private fun openTronDetails(): () -> WalletScreen? {
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        // Two prices are set, so the coin has a two-point price history.
        rates.setPrice("trx", "TRX", BigDecimal("0.2"), BigDecimal.ZERO)
        rates.setPrice("trx", "TRX", BigDecimal("0.25"), BigDecimal.ZERO)
        val tron = signInWithTronWallet()
        // 50,000,000 in the node's smallest unit is expected to show as 50 TRX, which is
        // 50,000,000 / 10^6 at six decimals.
        servers.backend.tron.fund(tron.address, 50_000_000)
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().contains("Tron") }
        rows().row("Tron").performClick()
        return { activity.shown<WalletScreen>() }
    }

    @Test
    fun aPeriodsTapLoadsThatPeriodsPrices() {
        val screen = openTronDetails()
        val list = { screen()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { it.shownTexts() } }
        val week = { list()?.findViewById<RadioButton>(R.id.radio_four) }
        // Waits for a click listener, because a tap before the row is bound would do nothing.
        waitFor(30) { week()?.hasOnClickListeners() == true }
        // Cleared after the screen's own loads, so that only the tap's request can add 1w.
        periods.clear()
        week()!!.performClick()
        waitFor { "1w" in periods }
        assertTrue(periods.toString(), "1w" in periods)
    }

    @Test
    fun pullToRefreshShowsTheNodesBalance() {
        val screen = openTronDetails()
        val list = { screen()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { it.shownTexts() } }
        waitFor { list()?.shownTexts().orEmpty().any { it.endsWith(" TRX") } }
        // Before the refresh a TRX balance is shown but not 50 TRX, so a later 50 TRX can come
        // only from the refresh.
        assertTrue(list()!!.shownTexts().let { texts -> texts.any { it.endsWith(" TRX") } && texts.none { it.startsWith("50 TRX") } })
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, in place of a pull gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            screen()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), "mListener").onRefresh()
        waitFor(30) { list()!!.shownTexts().any { it.startsWith("50 TRX") } }
        assertTrue(list()!!.shownTexts().toString(), list()!!.shownTexts().any { it.startsWith("50 TRX") })
    }

    /** The balance row's Receive (the first commit's onActionButtonClicked): the receive screen opens, and the tap is reported with its asset. */
    @Test
    fun receiveOpensTheReceiveScreenAndIsReported() {
        val screen = openTronDetails()
        val list = { screen()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { it.shownTexts() } }
        val receive = { list()?.findViewById<View>(R.id.receive_button) }
        waitFor(30) { list()?.shownTexts().orEmpty().any { it.endsWith(" TRX") } && receive()?.hasOnClickListeners() == true }
        val activity = screen()!!.requireActivity()
        receive()!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) != null }
        // Analytics events are read from the log under the FirebaseAnalytics tag, and only
        // asset_click_receive messages are kept.
        val events = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event asset_click_receive") } }
        waitFor { events().isNotEmpty() }
        assertTrue(events().toString(), events().any { "asset=trx" in it })
    }
}
