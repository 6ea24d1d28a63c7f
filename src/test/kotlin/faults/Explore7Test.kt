package faults

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetFragment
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

@RunWith(RobolectricTestRunner::class)
class Explore7Test {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun explore() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("60000.00"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        backend.rates.setPrice("bitcoin", "BTC", BigDecimal("60000.00"), BigDecimal("2.5"))
        backend.signIn(loadAssets = true)
        val activity = openMainScreen(R.id.market_tab)
        val list = { activity.shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content) }
        await(30) { list()?.takeIf { it.shownTexts().contains("Bitcoin") } }.row("Bitcoin").performClick()
        val details = await(20) { activity.shown<AssetDetailsFragment>()?.takeIf { it.binding.header.title.text.isNotEmpty() } }
        details.binding.tabs.getTabAt(1)!!.select()
        waitFor { details.childFragmentManager.fragments.any { !it.isHidden && it !is AssetFragment && it.view != null } }
        val alerts = details.childFragmentManager.fragments.first { !it.isHidden && it !is AssetFragment }.requireView()
        await { alerts.findViewById<View>(R.id.add_alert_button)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val editor = { activity.shown<PriceAlertFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts() }
        waitFor(15) { editor()?.contains("BTC price now: $60,000.00") == true }
        println("EDITOR ${editor()}")
        assertEquals(listOf("Price alert for Bitcoin", "BTC price now: $60,000.00", ""), editor()!!.take(3))
    }
}
