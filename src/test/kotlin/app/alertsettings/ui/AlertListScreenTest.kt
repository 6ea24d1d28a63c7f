package app.alertsettings.ui

import android.os.Bundle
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

/** The alert list shows the wallet's price alerts (with their asset) and balance alerts from the backend, each under its title. */
@RunWith(RobolectricTestRunner::class)
class AlertListScreenTest {
    @get:Rule
    val backend = AlertsBackend()

    private fun shownRows(): () -> List<String> {
        val list = showScreen(AlertsSettingsFragment().apply { arguments = Bundle() }).findViewById<RecyclerView>(R.id.list)
        return {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.texts()
        }
    }

    @Test
    fun theListShowsThePriceAndBalanceAlertsOfTheWallet() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.signIn(loadAssets = true)
        backend.addPriceAlert("bitcoin", "70000")
        backend.addBalanceAlert("1500.5", "bitcoin")

        val rows = shownRows()
        // The titles show with loader rows first; the alerts replace the loaders when both lists are loaded.
        waitFor { "BTC $ 70000" in rows() && "Alert: $ 1,500.5" in rows() }

        assertEquals(listOf("Price alerts", "BTC $ 70000", "Balance alerts", "Alert: $ 1,500.5"), rows())
    }

    @Test
    fun withoutAlertsTheListShowsOneEmptyMessage() {
        backend.signIn()

        val rows = shownRows()
        waitFor { "No alerts yet" in rows() }

        assertEquals(listOf("No alerts yet", "Create an alert to be notified about changes."), rows())
    }
}
