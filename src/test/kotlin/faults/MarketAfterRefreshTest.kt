/*
 * Drives the main screen through a Wallet-tab refresh and then opens the Market tab, checking that
 * the market rows still appear. The backend rule seeds one market before sign-in. The test waits
 * for a WalletSyncState.Complete from the data store's sync events, which marks the refresh as
 * done, and only then switches tabs. The views are re-read through lambdas on each poll because
 * the fragments may not exist yet when a lambda is built.
 */
package faults

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mainscreen.MainFeedFragment
import app.testing.await
import app.testing.waitFor
import app.wallet.state.WalletSyncState
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.shown
import testkit.shownTexts
import zg.MarketFragment
import java.math.BigDecimal

/** The Market tab lists the markets also when it is opened after a sync ended (a pull-to-refresh on the Wallet tab). */
@RunWith(RobolectricTestRunner::class)
class MarketAfterRefreshTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theMarketTabListsTheMarketsAfterAPullToRefresh() {
        backend.rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("60000.00"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        backend.signIn()
        val activity = openMainScreen(R.id.token_tab)
        val tab = await { activity.shown<MainFeedFragment>() }
        // Subscribed before the refresh starts, so a Complete event cannot be emitted before
        // anyone listens.
        val runs = App.appComponent.dataStoreProvider.get().syncEvents().filter { it is WalletSyncState.Complete }.test()
        // The refresh listener is read from the layout's private field and called directly. This
        // starts the same refresh a pull would, without simulating touches.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), "mListener").onRefresh()
        waitFor(20) { runs.values().isNotEmpty() }

        activity.findViewById<View>(R.id.market_tab).performClick()
        // Each call looks the market list up again and gives an empty list while the fragment or
        // its view is missing.
        val rows = { activity.shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content)?.shownTexts().orEmpty() }
        waitFor(20) { "Bitcoin" in rows() }
        assertEquals(listOf("Bitcoin", "BTC"), rows().take(2))
    }
}
