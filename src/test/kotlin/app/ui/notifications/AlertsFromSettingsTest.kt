package app.ui.notifications

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.alertsettings.ui.AlertsSettingsFragment
import app.navigation.MainNavigationFragment
import app.settings4.SettingsFragment
import app.sheet.HideAndShowAction
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend

/** From the main screen: Settings tab -> Notifications -> Alerts opens the alert list with the wallet's alerts. */
@RunWith(RobolectricTestRunner::class)
class AlertsFromSettingsTest {
    private val backend = AlertsBackend()

    @After
    fun stop() = backend.stop()

    private fun RecyclerView.shownTexts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 1080, 4000)
        return texts()
    }

    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.texts().contains(text) }

    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        (supportFragmentManager.fragments + supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<T>().firstOrNull { it.view != null }

    @Test
    fun theNotificationsRowLeadsToTheAlertList() {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.signIn(loadAssets = true)
        backend.addPriceAlert("bitcoin", "70000")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        if (activity.supportFragmentManager.fragments.none { it is MainNavigationFragment }) {
            HideAndShowAction.INSTANCE.apply(activity.supportFragmentManager, activity.mFirstBottomSheetBehavior)
        }
        waitFor { activity.findViewById<View>(R.id.settings_tab) != null }
        activity.findViewById<View>(R.id.settings_tab).performClick()
        waitFor { (activity.shown<SettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts() ?: emptyList()).contains("Notifications") }
        activity.shown<SettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).row("Notifications").performClick()

        waitFor { activity.shown<NotificationSettingsFragment>() != null }
        val rows = activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("Transactions", "Alerts"), rows.shownTexts())
        rows.row("Alerts").performClick()

        waitFor { activity.shown<AlertsSettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts()?.contains("BTC $ 70000") == true }
        val alerts = activity.shown<AlertsSettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)
        assertTrue(alerts?.shownTexts().toString(), alerts!!.shownTexts().containsAll(listOf("Price alerts", "BTC $ 70000")))
    }
}
