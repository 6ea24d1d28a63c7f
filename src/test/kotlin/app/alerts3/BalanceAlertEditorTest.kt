/*
 * Prepares one balance alert at 1500.5 on Bitcoin and Ether, then opens it from the alert list in
 * openEditor, which also checks the prefilled rows. Each test then works the editor: saving a new
 * target, saving after the alert was deleted at the backend, and deleting through the icon.
 * Results are read from the backend stub through storedAlerts and from the alert list's rows.
 */
package app.alerts3

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.alertsettings.ui.AlertsSettingsFragment
import app.testing.waitFor
import app.ui.notifications.NotificationSettingsFragment
import com.google.gson.JsonObject
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openSettingsRow
import testkit.row
import testkit.shown
import testkit.shownTexts

/**
 * The balance alert editor: a balance alert tapped in the alert list (Settings -> Notifications -> Alerts) opens it with the
 * alert's assets and target; a new target saved there is the alert's, its delete icon deletes the alert.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceAlertEditorTest {
    @get:Rule
    val backend = AlertsBackend()

    /**
     * The result is null while no editor is shown; requireView only runs once the fragment is
     * found.
     */
    private fun MainActivity.editor(): RecyclerView? = shown<AlertScreenFragment>()?.requireView()?.findViewById(R.id.list)

    /**
     * An empty list stands for the alert list not being shown, so the waits can keep polling.
     */
    private fun MainActivity.alerts() =
        shown<AlertsSettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty()

    private fun storedAlerts() = (backend.wallets.handle("GET", "u-1/wallet-alerts", emptyMap(), null) as Map<*, *>)["rows"] as List<*>

    /** The wallet's balance alert on Bitcoin and Ether at $1500.5, tapped in the alert list: the editor once its rows show. */
    private fun openEditor(): MainActivity {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.catalog.putAsset("ethereum", "Ether", "ETH", 18, "", "eth", "coin")
        backend.signIn(loadAssets = true)
        // Both asset ids go on the one alert, which is why the list row reads 2 alerts.
        backend.addBalanceAlert("1500.5", "bitcoin", "ethereum")
        val activity = openSettingsRow("Notifications")
        waitFor { activity.shown<NotificationSettingsFragment>() != null }
        activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler).row("Alerts").performClick()
        // The row text puts a grouping comma in the target: 1500.5 shows as 1,500.5.
        waitFor { "2 alerts: $ 1,500.5" in activity.alerts() }
        activity.shown<AlertsSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).row("2 alerts: $ 1,500.5").performClick()

        waitFor { activity.editor()?.shownTexts()?.contains("1500.5") == true }
        // The editor shows the raw target, 1500.5 without a comma, and lists the assets' symbols
        // joined by a comma.
        assertEquals(listOf("2 assets", "BTC, ETH", "Amount", "1500.5"), activity.editor()!!.shownTexts().filter { it.isNotEmpty() }.take(4))
        return activity
    }

    @Test
    fun anEditedTargetIsSavedForTheAlert() {
        val activity = openEditor()
        activity.editor()!!.findViewById<EditText>(R.id.input).setText("2500")
        activity.shown<AlertScreenFragment>()!!.requireView().findViewById<View>(R.id.btn_add_alert).performClick()

        // The save is confirmed by the new target reaching the backend and the editor closing.
        waitFor { storedAlerts().toString().contains("2500") && activity.shown<AlertScreenFragment>() == null }
        val alert = storedAlerts().single() as JsonObject
        // Only the target changes; the asset list stays bitcoin and ethereum in that order.
        assertEquals(listOf(2500.0, "[\"bitcoin\",\"ethereum\"]"), listOf(alert["target_price"].asDouble, alert["assets"].toString()))
        waitFor { "2 alerts: $ 2,500" in activity.alerts() }
        // 2500 shows as 2,500 in the list, with no decimal part.
        assertEquals(listOf("Balance alerts", "2 alerts: $ 2,500"), activity.alerts().takeLast(2))
    }

    @Test
    fun aRefusedSaveShowsTheErrorAndKeepsTheEditor() {
        val activity = openEditor()
        // The alert's _id is read from the backend so it can be deleted behind the editor's back.
        val id = ((storedAlerts().single() as JsonObject)["_id"]).asString
        // The alert is deleted at the backend while the editor stays open, so the save that
        // follows is refused.
        backend.wallets.handle("DELETE", "u-1/wallet-alerts/$id", emptyMap(), null)
        activity.editor()!!.findViewById<EditText>(R.id.input).setText("2500")
        val screen = activity.shown<AlertScreenFragment>()!!.requireView()
        screen.findViewById<View>(R.id.btn_add_alert).performClick()

        // the button is hidden while the save runs and shows again with the error
        waitFor { screen.findViewById<View>(R.id.tv_error).isShown && screen.findViewById<View>(R.id.btn_add_alert).isShown }
        assertEquals(listOf(true, true), listOf(screen.findViewById<View>(R.id.tv_error).isShown, screen.findViewById<View>(R.id.btn_add_alert).isShown))
        // The editor is still the shown screen after the failed save.
        assertEquals(AlertScreenFragment::class.java, activity.shown<AlertScreenFragment>()?.javaClass)
    }

    @Test
    fun theDeleteIconDeletesTheAlert() {
        val activity = openEditor()
        activity.shown<AlertScreenFragment>()!!.requireView().findViewById<View>(R.id.iv_delete).performClick()

        // The wait covers both the backend row going and the editor closing.
        waitFor { storedAlerts().isEmpty() && activity.shown<AlertScreenFragment>() == null }
        assertEquals(emptyList<Any>(), storedAlerts())
    }
}
