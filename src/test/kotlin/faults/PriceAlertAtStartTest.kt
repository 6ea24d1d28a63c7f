/*
 * Opens the app on the Market tab right after sign-in, with one asset and its market seeded, and
 * walks from the market row to the asset's details and then to the price-alert editor. Each step
 * waits for the next screen before clicking, because every screen loads after the click that opens
 * it. The editor's first three rows are then compared with the seeded name, symbol and price.
 */
package faults

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rx4.PriceAlertFragment
import app.testing.await
import app.testing.waitFor
import app.wallet.assets.AssetDetailsFragment
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import zg.MarketFragment
import java.math.BigDecimal

/** The price-alert editor opened from a market's details right after the start (no Wallet-tab refresh) shows the price now and the
 * target field. */
@RunWith(RobolectricTestRunner::class)
class PriceAlertAtStartTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theEditorShowsThePriceNowRightAfterTheStart() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("50000.00"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        backend.signIn(loadAssets = true)
        val activity = openMainScreen(R.id.market_tab)
        // The list is taken only once its shown texts include Bitcoin, so the row lookup below
        // never runs on an empty or half-filled list.
        await(30) { activity.shown<MarketFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { "Bitcoin" in it.shownTexts() } }
            .row("Bitcoin").performClick()
        val details = await(20) { activity.shown<AssetDetailsFragment>() }
        details.binding.tabs.getTabAt(1)!!.select()
        // Details keeps its tab pages as child fragments. After the second tab (index 1) is
        // selected, the page picked is the one that is not hidden and whose add-alert button is on
        // screen.
        await { details.childFragmentManager.fragments.firstOrNull { !it.isHidden && it.view?.findViewById<View>(R.id.add_alert_button)?.isShown == true } }
            .requireView().findViewById<View>(R.id.add_alert_button).performClick()

        val editor = { activity.shown<PriceAlertFragment>()?.view?.findViewById<RecyclerView>(R.id.list) }
        waitFor { editor()?.shownTexts().orEmpty().isNotEmpty() }
        // The market's 50000.00 price is expected formatted with the dollar sign and thousands
        // grouping, as $50,000.00.
        assertEquals(listOf("Price alert for Bitcoin", "BTC price now: $50,000.00", ""), editor()!!.shownTexts().take(3))
    }
}
