/*
 * Walks to the alert list through Settings, Notifications and Alerts, then taps its add button. It
 * checks the sheet this opens through the selector helper, which looks in the alert list's child
 * fragments. The sheet must show both the price and the balance choice, and its close button must
 * remove it again.
 */
package app.alerts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alertsettings.ui.AlertsSettingsFragment
import app.testing.waitFor
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import app.ui.notifications.NotificationSettingsFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openSettingsRow
import testkit.row
import testkit.shown

/** The alert list's add button opens the alert-type sheet (price or balance alert); its close button closes it. */
@RunWith(RobolectricTestRunner::class)
class AddAlertTypeSelectorTest {
    @get:Rule
    val backend = AlertsBackend()

    /**
     * The sheet is searched among the alert list's child fragments; the result is null when the
     * list is not shown or no sheet of that type is attached.
     */
    private fun MainActivity.selector(): AlertTypeSelectorDialog? =
        shown<AlertsSettingsFragment>()?.childFragmentManager?.fragments?.filterIsInstance<AlertTypeSelectorDialog>()?.firstOrNull()

    @Test
    fun theAddButtonOpensTheAlertTypeSheet() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.signIn(loadAssets = true)
        val activity = openSettingsRow("Notifications")
        waitFor { activity.shown<NotificationSettingsFragment>() != null }
        activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler).row("Alerts").performClick()
        // The add button is waited on until it is visible, as tapping it before then could leave
        // the sheet unopened.
        waitFor { activity.shown<AlertsSettingsFragment>()?.requireView()?.findViewById<View>(R.id.btn_add_alert)?.visibility == View.VISIBLE }

        activity.shown<AlertsSettingsFragment>()!!.requireView().findViewById<View>(R.id.btn_add_alert).performClick()
        // The dialog fragment is added first and gets its view later, so the wait is for a
        // non-null view rather than just the fragment.
        waitFor { activity.selector()?.view != null }
        val sheet = activity.selector()!!
        assertTrue(sheet.requireView().findViewById<View>(R.id.price_layout).isShown)
        assertTrue(sheet.requireView().findViewById<View>(R.id.balance_layout).isShown)

        sheet.requireView().findViewById<View>(R.id.close_button).performClick()
        // Closing removes the fragment itself, not only its view, so selector must return null.
        waitFor { activity.selector() == null }
        assertNull("the close button closes the sheet", activity.selector())
    }
}
