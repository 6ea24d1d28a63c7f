/*
 * Navigates under Robolectric from the main screen's Settings tab to Notifications and then to
 * Alerts, and checks that the alert list shows the wallet's price alert. The AlertsBackend rule
 * supplies the asset catalog, the sign-in and the stored alert, all of which are set up before
 * openSettingsRow opens the screens. Screens fill in asynchronously, so every step waits for its
 * fragment or text.
 */
package app.ui.notifications

import androidx.recyclerview.widget.RecyclerView
import app.alertsettings.ui.AlertsSettingsFragment
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openSettingsRow
import testkit.row
import testkit.shown
import testkit.shownTexts

/** From the main screen: Settings tab -> Notifications -> Alerts opens the alert list with the wallet's alerts. */
@RunWith(RobolectricTestRunner::class)
class AlertsFromSettingsTest {
    /**
     * The rule's backend serves the catalog and alerts for each test.
     */
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theNotificationsRowLeadsToTheAlertList() {
        // Bitcoin is put in the catalog with 8 decimals before sign-in, so loading the assets
        // picks it up.
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.signIn(loadAssets = true)
        // A price alert for bitcoin at 70000, which the list shows as "BTC $ 70000".
        backend.addPriceAlert("bitcoin", "70000")
        val activity = openSettingsRow("Notifications")

        waitFor { activity.shown<NotificationSettingsFragment>() != null }
        val rows = activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Empty texts are dropped. The two row titles must then match exactly and in this order.
        assertEquals(listOf("Transactions", "Alerts"), rows.shownTexts().filter { it.isNotEmpty() })
        rows.row("Alerts").performClick()

        // Waits until the alert list's texts include the alert row.
        waitFor { activity.shown<AlertsSettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts()?.contains("BTC $ 70000") == true }
        val alerts = activity.shown<AlertsSettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)
        // Both the section header and the alert row must be shown.
        assertTrue(alerts?.shownTexts().toString(), alerts!!.shownTexts().containsAll(listOf("Price alerts", "BTC $ 70000")))
    }
}
