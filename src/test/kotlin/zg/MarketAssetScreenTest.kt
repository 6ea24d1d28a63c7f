package zg

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetFragment
import app.testing.await
import app.testing.texts
import app.testing.waitFor
import app.wallet.assets.AssetDetailsFragment
import com.github.mikephil.charting.charts.LineChart
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet
import java.math.BigDecimal

/**
 * A Market row opens its asset's details over the tabs: the header names the stored asset (AssetDetailsStateConsumer puts the
 * stored asset before the market row: its name with its family name, and its ticker), the Overview shows the market's price,
 * the Market tab the asset's price alerts (the tap reported to analytics).
 */
@RunWith(RobolectricTestRunner::class)
class MarketAssetScreenTest {
    private fun View.visibleTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
        else -> emptyList()
    }

    @get:Rule
    val backend = AlertsBackend()

    /** Opens the Market tab, taps the row [name] and returns the asset screen once its header is filled. */
    private fun openAssetDetails(name: String): AssetDetailsFragment {
        val activity = openMainScreen(R.id.market_tab)
        val list = { activity.shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content) }
        await(30) { list()?.takeIf { it.shownTexts().contains(name) } }.row(name).performClick()
        return await(20) { activity.shown<AssetDetailsFragment>()?.takeIf { it.binding.header.title.text.isNotEmpty() } }
    }

    @Test
    fun aMarketRowOpensItsAssetsDetails() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("50000.00"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        backend.rates.setPrice("bitcoin", "BTC", BigDecimal("60000.00"), BigDecimal("2.5"))
        backend.signIn(loadAssets = true)
        backend.addPriceAlert("bitcoin", "70000")
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val details = openAssetDetails("Bitcoin")
        assertEquals(listOf("Bitcoin btc", "BTC"), listOf(details.binding.header.title.text.toString(), details.binding.header.subtitle.text.toString()))
        // The Overview: the price chart of the day (the price now, the change since the day's first price, the periods, the Send, Swap and Buy buttons) and
        // the market's figures.
        val overview = await { details.childFragmentManager.fragments.firstOrNull { it is AssetFragment }?.view as RecyclerView? }
        // Fiat amounts as the first commit's market figures wrote them (app/coin2's formatters): separators, no trailing zeros; a rise in
        // the profit format ("+%s"). The rates stand-in serves no supplies, so both show "--".
        val figures = listOf("$60,000", "+20.00%", "1D", "1W", "1M", "6M", "1Y", "Send", "Swap", "Buy", "Market cap", "Rank #1", "$1,200,000,000,000",
            "Volume 24h $30,000,000", "Total supply --", "Max supply --")
        waitFor { overview.shownTexts(); overview.visibleTexts() == figures }
        assertEquals(figures, overview.visibleTexts())

        // A finger on the chart shows the touched price and stops the list's scrolling until it is lifted.
        val chart = overview.findViewById<LineChart>(R.id.chart)
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 10f, 0))
        assertEquals(listOf("$ (50,000)", false), listOf(overview.findViewById<TextView>(R.id.title_text).text.toString(), overview.layoutManager!!.canScrollVertically()))
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 10f, 0))
        assertEquals(listOf("$60,000", true), listOf(overview.findViewById<TextView>(R.id.title_text).text.toString(), overview.layoutManager!!.canScrollVertically()))

        // Its Market tab (the second: no wallet, no History tab) lists the asset's price alerts.
        details.binding.tabs.getTabAt(1)!!.select()
        waitFor { details.childFragmentManager.fragments.any { !it.isHidden && it !is AssetFragment && it.view != null } }
        val alerts = details.childFragmentManager.fragments.first { !it.isHidden }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("BTC $ 70000"), await { alerts.shownTexts().takeIf { "BTC $ 70000" in it } })
        assertEquals(listOf("event asset_click_alerts Bundle[{asset=btc, chain=btc}]"), ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { "asset_click" in it })
    }

    /** An asset the user holds: the header names the user's wallet of it (before the stored asset, "Tron trx"), and the Overview
     *  starts with its balance. */
    @Test
    fun aHeldAssetShowsItsWalletAndBalance() {
        backend.catalog.putAsset("trx", "Tron", "TRX", 6, "", "trx", "coin")
        backend.rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        backend.rates.setMarket("trx", 1958, "Tron", "TRX", BigDecimal("0.25"), 10, BigDecimal("25000000000"), BigDecimal("500000000"))
        signInWithTronWallet()
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val details = openAssetDetails("Tron")
        assertEquals(listOf("Tron", "TRX"), listOf(details.binding.header.title.text.toString(), details.binding.header.subtitle.text.toString()))
        val overview = await { details.childFragmentManager.fragments.firstOrNull { it is AssetFragment }?.view as RecyclerView? }
        waitFor(10) { overview.shownTexts(); overview.visibleTexts().take(2) == listOf("$0", "0 TRX") }
        assertEquals(listOf("$0", "0 TRX"), overview.visibleTexts().take(2))
    }
}
