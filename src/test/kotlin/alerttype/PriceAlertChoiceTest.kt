package alerttype

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alertsettings.ui.AlertsSettingsFragment
import app.rx4.PriceAlertFragment
import app.testing.await
import app.testing.waitFor
import app.wallet.assets.AssetDetailsFragment
import app.ui.notifications.NotificationSettingsFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openAlertTypeSheet
import testkit.row
import testkit.shown
import testkit.shownTexts
import zg.MarketFragment
import java.math.BigDecimal

/** The alert-type sheet's price choice (Settings -> Notifications -> Alerts -> add): the screens over the tabs close and the
 * Market tab shows, where the asset of the new price alert is picked: its details' Market tab adds the alert in the editor. */
@RunWith(RobolectricTestRunner::class)
class PriceAlertChoiceTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun thePriceChoiceOpensTheMarketTab() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.rates.setMarket("bitcoin", 1, "Bitcoin", "BTC", BigDecimal("50000.00"), 1, BigDecimal("1200000000000"), BigDecimal("30000000"))
        backend.signIn(loadAssets = true)
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val (activity, sheet) = openAlertTypeSheet()

        sheet.findViewById<View>(R.id.price_layout).performClick()

        val markets = { activity.shown<MarketFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_content)?.shownTexts().orEmpty() }
        waitFor(30) { markets().contains("Bitcoin") && activity.shown<MarketFragment>()!!.isVisible }
        assertEquals(listOf(false, false, true, true), listOf(activity.shown<AlertsSettingsFragment>() != null,
            activity.shown<NotificationSettingsFragment>() != null, activity.shown<MarketFragment>()!!.isVisible, markets().contains("Bitcoin")))

        // The market picked: its details' Market tab, whose add button opens the price-alert editor of that asset.
        activity.shown<MarketFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_content).row("Bitcoin").performClick()
        val details = await(20) { activity.shown<AssetDetailsFragment>() }
        details.binding.tabs.getTabAt(1)!!.select()
        await { details.childFragmentManager.fragments.firstOrNull { !it.isHidden && it.view?.findViewById<View>(R.id.add_alert_button)?.isShown == true } }
            .requireView().findViewById<View>(R.id.add_alert_button).performClick()
        val editor = { activity.shown<PriceAlertFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor { editor().isNotEmpty() }
        assertEquals("Price alert for Bitcoin", editor().first())
    }
}
