/*
 * Builds a market-type price-alert list for bitcoin through PriceAlertsFragmentFactory and shows
 * it alone. The backend stub holds three alerts, two on bitcoin and one on ripple. The rows are
 * read after a forced layout, and the test checks that only bitcoin's two alerts appear, in
 * backend order.
 */
package alerts.priceui

import alerts.PriceAlertBuilderType
import androidx.recyclerview.widget.RecyclerView
import app.testing.showScreen
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend

/** An asset's price-alert list (made by its screen factory) shows that asset's alerts at the backend, not the other assets' ones. */
@RunWith(RobolectricTestRunner::class)
class AssetAlertListScreenTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theListShowsTheAssetsAlerts() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.catalog.putAsset("ripple", "XRP", "XRP", 6, "", "xrp", "coin")
        // loadAssets = true loads the catalog's two assets into the account, which gives the rows
        // their BTC symbol.
        backend.signIn(loadAssets = true)
        // The XRP alert sits between the two bitcoin ones, so it must be filtered out rather than
        // cut off at either end.
        for ((asset, price) in listOf("bitcoin" to "70000", "ripple" to "3", "bitcoin" to "80000")) backend.addPriceAlert(asset, price)

        val screen = PriceAlertsFragmentFactory("bitcoin", PriceAlertBuilderType.MARKET).create()
        val list = showScreen(screen).findViewById<RecyclerView>(R.id.recycler_view)
        // Every read measures the RecyclerView and lays it out at 1080 by 1920, because it only
        // creates row views during layout.
        val rows = {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.texts()
        }
        // The wait is for the last bitcoin alert, 80000, which shows only after the alerts have
        // loaded.
        waitFor { "BTC $ 80000" in rows() }

        // Both bitcoin alerts are expected with their BTC symbol and dollar price, and nothing
        // from XRP.
        assertEquals(listOf("BTC $ 70000", "BTC $ 80000"), rows())
    }
}
