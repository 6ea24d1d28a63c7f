package app.notifications2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.MainNavigationFragment
import app.settings4.SettingsFragment
import app.sheet.HideAndShowAction
import app.testing.texts
import app.testing.waitFor
import app.ui.notifications.NotificationSettingsFragment
import com.google.android.material.materialswitch.MaterialSwitch
import io.noone.androidwallet.App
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

/**
 * Settings tab -> Notifications -> Transactions shows the transaction pushes' switch; turning it on sends the push kinds to the
 * backend (the wallet's record) and keeps the choice in the push-kinds store.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionPushSwitchTest {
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
    fun theSwitchTurnsTransactionPushesOn() {
        backend.signIn()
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
        activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler).apply { shownTexts() }
            .row("Transactions").performClick()

        val list = { activity.shown<TransactionNotificationsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.shownTexts()?.contains(activity.getString(R.string.transactions_android_permission_switcher_title)) == true }
        val switch = list()!!.findViewById<MaterialSwitch>(R.id.toggle)
        assertEquals(false, switch.isChecked)
        switch.performClick()

        val store = App.appComponent.notificationSettingsStoreProvider.get()
        waitFor { store.isTransactionNotificationsEnabled() }
        assertTrue(store.isTransactionNotificationsEnabled())
        assertEquals(true, backend.wallets.record("u-1").getAsJsonObject("pushes")?.get("transaction")?.asBoolean)
    }
}
