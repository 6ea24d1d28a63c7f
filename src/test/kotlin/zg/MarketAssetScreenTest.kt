package zg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetFragment
import app.testing.await
import app.testing.texts
import app.testing.waitFor
import app.wallet.assets.AssetDetailsFragment
import io.noone.androidwallet.App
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
import java.math.BigDecimal

/**
 * A Market row opens its asset's details over the tabs: the header names the stored asset (AssetDetailsStateConsumer puts the
 * stored asset before the market row: its name with its family name, and its ticker), the Overview shows the market's price,
 * the Market tab the asset's price alerts.
 */
@RunWith(RobolectricTestRunner::class)
class MarketAssetScreenTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun aMarketRowOpensItsAssetsDetails() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("60000"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        backend.rates.setPrice("bitcoin", "BTC", BigDecimal("60000"), BigDecimal("2.5"))
        backend.signIn(loadAssets = true)
        backend.addPriceAlert("bitcoin", "70000")
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val activity = openMainScreen(R.id.market_tab)
        val list = { activity.shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content) }
        await(30) { list()?.takeIf { it.shownTexts().contains("Bitcoin") } }.row("Bitcoin").performClick()

        val details = await(20) { activity.shown<AssetDetailsFragment>()?.takeIf { it.binding.header.title.text.isNotEmpty() } }
        assertEquals(listOf("Bitcoin btc", "BTC"), listOf(details.binding.header.title.text.toString(), details.binding.header.subtitle.text.toString()))
        waitFor { details.childFragmentManager.fragments.any { it is AssetFragment && it.view != null } }
        val overview = details.childFragmentManager.fragments.first { it is AssetFragment }.requireView()
        assertEquals(listOf("Bitcoin price now: $60000.00", "Daily change 2.50%", "Weekly change 0.00%"), overview.texts())

        // Its Market tab (the second: no wallet, no History tab) lists the asset's price alerts.
        details.binding.tabs.getTabAt(1)!!.select()
        waitFor { details.childFragmentManager.fragments.any { !it.isHidden && it !is AssetFragment && it.view != null } }
        val alerts = details.childFragmentManager.fragments.first { !it.isHidden }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("BTC $ 70000"), await { alerts.shownTexts().takeIf { it.isNotEmpty() } })
    }
}
