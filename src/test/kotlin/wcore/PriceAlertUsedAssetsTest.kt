package wcore

import alerts.PriceAlertBuilderType
import alerts.priceui.PriceAlertsFragmentFactory
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.rx4.PriceAlertFragment
import app.testing.waitFor
import db.AssetPrice
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.openScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.shown
import testkit.shownTexts
import java.math.BigDecimal

/**
 * A price alert created in the editor reloads the assets that have alerts (the push profile's "has alerts" reads them), as
 * the first commit's app.domain.interactors.createPriceAlert does after the create.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertUsedAssetsTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun aCreatedAlertsAssetIsAmongTheAssetsWithAlerts() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.signIn(loadAssets = true)
        runBlocking(Dispatchers.IO) {
            App.appComponent.appDatabaseProvider.get().coinUsdRateDao.insertCoinPrice(AssetPrice("bitcoin", "BTC", BigDecimal("65000"), BigDecimal.ZERO))
        }
        val activity = openMainScreen(R.id.settings_tab)
        val alerts = App.appComponent.profileRepositoryProvider.get()
        assertEquals(emptyList<String>(), runBlocking { alerts.observeUsedAssets(false).first() })

        val assetAlerts = PriceAlertsFragmentFactory("bitcoin", PriceAlertBuilderType.MARKET).create()
        activity.supportFragmentManager.openScreen(assetAlerts)
        waitFor { assetAlerts.view != null }
        assetAlerts.requireView().findViewById<View>(R.id.add_alert_button).performClick()
        val editor = { activity.shown<PriceAlertFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        waitFor { editor()?.shownTexts()?.contains("BTC price now: $65,000.00") == true }
        editor()!!.findViewById<EditText>(R.id.input).setText("72000")
        activity.shown<PriceAlertFragment>()!!.requireView().findViewById<View>(R.id.btn_add_alert).performClick()

        waitFor { activity.shown<PriceAlertFragment>() == null }
        assertEquals(listOf("bitcoin"), runBlocking { alerts.observeUsedAssets(false).first() })
    }
}
