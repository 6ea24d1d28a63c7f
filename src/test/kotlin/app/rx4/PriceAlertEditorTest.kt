/*
 * Robolectric tests of the price alert editor, with an AlertsBackend rule standing in for the
 * alerts server. signedIn prepares the Bitcoin asset, the sign-in, an optional alert and a stored
 * BTC price, then opens the Settings tab. openEditor walks Settings, Notifications and Alerts and
 * taps the alert row. The tests edit, delete or create an alert, then check both the backend's
 * stored rows, read through storedAlerts, and the alert list's text. One test drives
 * AlertDetailsAdapter directly to check that a recycled amount row reports edits only through its
 * current binding.
 */
package app.rx4

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import alert.details.ui.AlertDetailsAdapter
import alerts2.AmountInputRvModel
import alerts.PriceAlertBuilderType
import alerts.priceui.PriceAlertsFragmentFactory
import navigation.openScreen
import androidx.recyclerview.widget.RecyclerView
import app.alertsettings.ui.AlertsSettingsFragment
import app.settings4.SettingsFragment
import app.ui.notifications.NotificationSettingsFragment
import app.testing.showScreen
import app.testing.waitFor
import androidx.fragment.app.Fragment
import validation.ValidationParams
import com.google.gson.JsonObject
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import io.noone.androidwallet.App
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import db.AssetPrice
import org.robolectric.shadows.ShadowLog

/**
 * The price alert editor: a price alert tapped in the alert list (Settings -> Notifications -> Alerts) opens it, a new target price
 * saved there is the alert's, its delete icon deletes the alert; an asset's alert list's add button opens it to create one.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertEditorTest {
    /**
     * The rule annotation targets the property's getter so that JUnit finds it.
     */
    @get:Rule
    val backend = AlertsBackend()

    /**
     * Null while no PriceAlertFragment is shown, which lets the waits keep polling.
     */
    private fun MainActivity.list(): RecyclerView? =
        shown<PriceAlertFragment>()?.requireView()?.findViewById(R.id.list)

    /**
     * Empty while the alert list is not shown, so the callers' conditions stay false instead of
     * throwing.
     */
    private fun alerts(activity: MainActivity) =
        activity.shown<AlertsSettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty()

    /** The signed-in wallet with Bitcoin in its asset list, priced at $65,000, and a BTC alert at [alertPrice]; the Settings tab. */
    private fun signedIn(alertPrice: String? = null): MainActivity {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.signIn(loadAssets = true)
        // An alert is only added when a price is passed; the creation test passes none so that it
        // starts from no alerts.
        alertPrice?.let { backend.addPriceAlert("bitcoin", it) }
        runBlocking(Dispatchers.IO) {
            // The stored price of 65000 is what the editor shows as "BTC price now: $65,000.00".
            App.appComponent.appDatabaseProvider.get().coinUsdRateDao.insertCoinPrice(AssetPrice("bitcoin", "BTC", BigDecimal("65000"), BigDecimal.ZERO))
        }
        return openMainScreen(R.id.settings_tab)
    }

    /** The signed-in wallet's BTC alert at 70000, opened from the alert list; the editor once its rows show. */
    private fun openEditor(): MainActivity {
        val activity = signedIn("70000")
        waitFor { (activity.shown<SettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts() ?: emptyList()).contains("Notifications") }
        activity.shown<SettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).row("Notifications").performClick()
        waitFor { activity.shown<NotificationSettingsFragment>() != null }
        activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler).row("Alerts").performClick()
        // The alert list shows each alert as its symbol, "$" and target price, here "BTC $ 70000".
        waitFor { activity.shown<AlertsSettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts()?.contains("BTC $ 70000") == true }
        activity.shown<AlertsSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).row("BTC $ 70000").performClick()

        waitFor { activity.list()?.shownTexts()?.contains("70000") == true }
        // The first three rows are the title, the current price and the amount input holding the
        // alert's target.
        assertEquals(listOf("Price alert for Bitcoin", "BTC price now: $65,000.00", "70000"), activity.list()!!.shownTexts().take(3))
        return activity
    }

    private fun storedAlerts() = (backend.wallets.handle("GET", "u-1/price-alerts", emptyMap(), null) as Map<*, *>)["rows"] as List<*>

    @Test
    fun anEditedTargetPriceIsSavedForTheAlert() {
        val activity = openEditor()
        val input = activity.list()!!.findViewById<EditText>(R.id.input)
        input.setText("75000")
        activity.shown<PriceAlertFragment>()!!.requireView().findViewById<View>(R.id.btn_add_alert).performClick()

        waitFor { storedAlerts().toString().contains("75000") }
        // single() also checks that the edit replaced the alert's target rather than adding a
        // second alert.
        assertEquals("75000", (storedAlerts().single() as JsonObject)["target_price"].asString)
        // After saving, the editor closes and the alert list shows the new target.
        waitFor { activity.shown<PriceAlertFragment>() == null && alerts(activity).contains("BTC $ 75000") }
        assertTrue(alerts(activity).toString(), alerts(activity).contains("BTC $ 75000"))
    }

    @Test
    fun theDeleteIconDeletesTheAlert() {
        val activity = openEditor()
        activity.shown<PriceAlertFragment>()!!.requireView().findViewById<View>(R.id.iv_delete).performClick()

        waitFor { storedAlerts().isEmpty() && activity.shown<PriceAlertFragment>() == null }
        assertEquals(emptyList<Any>(), storedAlerts())
        // The list still shows rows, but the deleted alert is no longer among them.
        waitFor { alerts(activity).isNotEmpty() && "BTC $ 70000" !in alerts(activity) }
        assertTrue(alerts(activity).toString(), alerts(activity).isNotEmpty() && "BTC $ 70000" !in alerts(activity))
    }

    /** The amount row's holder, recycled and bound to another amount, reports each edit once, through its current row. */
    @Test
    fun aReboundAmountRowReportsEachEditOnce() {
        val reports = mutableListOf<String>()
        // Only the last callback is observed: it collects each reported amount. The other
        // callbacks do nothing.
        val adapter = AlertDetailsAdapter({}, {}, { _, _ -> }, {}, { reports += it })
        // Two amount rows: the first holds 70000, the second is empty. Both use the same
        // ValidationParams(12, 2).
        adapter.setItems(listOf(AmountInputRvModel("70000", "$", ValidationParams(12, 2)), AmountInputRvModel("", "$", ValidationParams(12, 2))))
        val holder = adapter.createViewHolder(FrameLayout(showScreen(Fragment())), 0)
        adapter.bindViewHolder(holder, 0)
        // Recycling and then binding the holder to position 1 simulates the holder moving to
        // another row.
        adapter.onViewRecycled(holder)
        adapter.bindViewHolder(holder, 1)

        holder.itemView.findViewById<EditText>(R.id.input).setText("75000")
        // Exactly one report: neither the first binding nor a duplicate listener may report the
        // edit again.
        assertEquals(listOf("75000"), reports)
    }

    @Test
    fun theAddButtonOfAnAssetsAlertListCreatesAnAlert() {
        val activity = signedIn()
        // A lambda, so that each call reads the used assets afresh: once before the alert exists
        // and once after.
        val usedAssets = { runBlocking { App.appComponent.profileRepositoryProvider.get().observeUsedAssets(false).first() } }
        assertEquals(emptyList<String>(), usedAssets())
        // Opens the Bitcoin alert list with the MARKET builder type, bypassing settings.
        val assetAlerts = PriceAlertsFragmentFactory("bitcoin", PriceAlertBuilderType.MARKET).create()
        activity.supportFragmentManager.openScreen(assetAlerts)
        waitFor { assetAlerts.view != null }
        assetAlerts.requireView().findViewById<View>(R.id.add_alert_button).performClick()

        waitFor { activity.list()?.shownTexts()?.contains("BTC price now: $65,000.00") == true }
        // A new alert starts with an empty amount input under the same title and price rows.
        assertEquals(listOf("Price alert for Bitcoin", "BTC price now: $65,000.00", ""), activity.list()!!.shownTexts().take(3))
        activity.list()!!.findViewById<EditText>(R.id.input).setText("72000")
        activity.shown<PriceAlertFragment>()!!.requireView().findViewById<View>(R.id.btn_add_alert).performClick()

        // Waits until the backend holds the alert and the editor has closed.
        waitFor { storedAlerts().isNotEmpty() && activity.shown<PriceAlertFragment>() == null }
        val alert = storedAlerts().single() as JsonObject
        assertEquals(listOf("bitcoin", "72000"), listOf(alert["asset"].asString, alert["target_price"].asString))
        // The first commit's create step reloads the assets that have alerts (the push profile's "has alerts" reads them).
        assertEquals(listOf("bitcoin"), usedAssets())
        // The created alert is reported to analytics with its asset (LogAlertFunction through AlertDataFlatMapper).
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event price_alert_set") && "btc" in it.msg })
    }
}
