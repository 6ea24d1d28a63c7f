/*
 * Walks from the Settings tab to the transaction notification screen and flips its switch. It then
 * waits for two effects: the local store reports transaction pushes on, and the backend's wallet
 * record for u-1 holds pushes.transaction set to true. The AlertsBackend rule supplies the
 * signed-in account and the wallet records the last assert reads.
 */
package app.notifications2

import androidx.recyclerview.widget.RecyclerView
import app.testing.waitFor
import app.ui.notifications.NotificationSettingsFragment
import com.google.android.material.materialswitch.MaterialSwitch
import io.noone.androidwallet.App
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

/**
 * Settings tab -> Notifications -> Transactions shows the transaction pushes' switch; turning it on sends the push kinds to the
 * backend (the wallet's record) and keeps the choice in the push-kinds store.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionPushSwitchTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theSwitchTurnsTransactionPushesOn() {
        backend.signIn()
        val activity = openSettingsRow("Notifications")
        waitFor { activity.shown<NotificationSettingsFragment>() != null }
        activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler).apply { shownTexts() }
            .row("Transactions").performClick()

        // list is a lambda, not a value, because the fragment and its view appear only after the
        // click is handled; each call looks them up again.
        val list = { activity.shown<TransactionNotificationsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.shownTexts()?.contains(activity.getString(R.string.transactions_android_permission_switcher_title)) == true }
        val switch = list()!!.findViewById<MaterialSwitch>(R.id.toggle)
        // The switch starts off, so the click below turns transaction pushes on rather than off.
        assertEquals(false, switch.isChecked)
        switch.performClick()

        val store = App.appComponent.notificationSettingsStoreProvider.get()
        // The store changes after the click has been handled, so the test waits for it before
        // asserting.
        waitFor { store.isTransactionNotificationsEnabled() }
        assertTrue(store.isTransactionNotificationsEnabled())
        // If the record has no pushes object, the safe calls yield null, and the equality fails
        // instead of throwing.
        assertEquals(true, backend.wallets.record("u-1").getAsJsonObject("pushes")?.get("transaction")?.asBoolean)
    }
}
