/*
 * Runs the balance-alert path from the alert-type sheet on an account with a Tron wallet. The path
 * goes through the wallets screen, picking Tron TRX, entering 40 in the editor and adding the
 * alert. It then reads the backend stub directly to check what was stored, and checks the alert
 * list's rows.
 */
package app.alerts3

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.alertsettings.ui.AlertsSettingsFragment
import app.testing.waitFor
import app.wallets.WalletsFragment
import com.google.gson.JsonObject
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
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
import testkit.signInWithTronWallet

/**
 * The alert-type sheet's balance choice (Settings -> Notifications -> Alerts -> add): the wallets screen, a wallet chosen, the
 * editor creates the balance alert on its asset; the alert list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceAlertCreateTest {
    @get:Rule
    val backend = AlertsBackend()

    /**
     * The receiver is not used; the lookup gives null when the screen is not shown or has no view
     * yet.
     */
    private fun MainActivity.list(id: Int, screen: androidx.fragment.app.Fragment?): RecyclerView? = screen?.view?.findViewById(id)

    @Test
    fun theBalanceChoiceCreatesAnAlertOnTheChosenWallet() {
        backend.signIn()
        // The Tron wallet is what the wallets screen offers as Tron TRX.
        signInWithTronWallet()
        val (activity, sheet) = openAlertTypeSheet()
        sheet.findViewById<View>(R.id.balance_layout).performClick()

        waitFor { activity.list(R.id.list, activity.shown<WalletsFragment>())?.shownTexts()?.contains("Tron TRX") == true }
        val wallets = activity.list(R.id.list, activity.shown<WalletsFragment>())!!
        wallets.row("Tron TRX").performClick()
        // Continue carries the picked wallet's asset into the editor.
        activity.shown<WalletsFragment>()!!.requireView().findViewById<View>(R.id.btn_continue).performClick()

        waitFor { activity.list(R.id.list, activity.shown<AlertScreenFragment>())?.shownTexts()?.contains("TRX") == true }
        val editor = activity.list(R.id.list, activity.shown<AlertScreenFragment>())!!
        // Empty texts are dropped before taking three, so blank views among the rows do not shift
        // the comparison.
        assertEquals(listOf("1 asset", "TRX", "Amount"), editor.shownTexts().filter { it.isNotEmpty() }.take(3))
        editor.findViewById<EditText>(R.id.input).setText("40")
        activity.shown<AlertScreenFragment>()!!.requireView().findViewById<View>(R.id.btn_add_alert).performClick()

        val stored = { (backend.wallets.handle("GET", "u-1/wallet-alerts", emptyMap(), null) as Map<*, *>)["rows"] as List<*> }
        // Both conditions are awaited, because the editor closes only after the save has finished.
        waitFor { stored().isNotEmpty() && activity.shown<AlertScreenFragment>() == null }
        val alert = stored().single() as JsonObject
        // The stored alert has target 40, only the trx asset, and total_balance set to true.
        assertEquals(listOf(40.0, "[\"trx\"]", true), listOf(alert["target_price"].asDouble, alert["assets"].toString(), alert["total_balance"].asBoolean))
        waitFor { activity.list(R.id.list, activity.shown<AlertsSettingsFragment>())?.shownTexts()?.contains("Alert: $ 40") == true }
        // The list is expected to hold the title and this one alert, with no price-alert section.
        assertEquals(listOf("Balance alerts", "Alert: $ 40"), activity.list(R.id.list, activity.shown<AlertsSettingsFragment>())!!.shownTexts())
    }
}
