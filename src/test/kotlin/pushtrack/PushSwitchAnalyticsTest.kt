package pushtrack

import androidx.recyclerview.widget.RecyclerView
import app.notifications2.TransactionNotificationsFragment
import app.transactions.TransactionsSwitcherRvModel
import app.testing.waitFor
import app.ui.notifications.NotificationSettingsFragment
import com.google.android.material.materialswitch.MaterialSwitch
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testkit.AlertsBackend
import ui.listing.ItemAdapter
import testkit.openSettingsRow
import testkit.row
import testkit.shown
import testkit.shownTexts

/** Settings -> Notifications -> Transactions: turning the transaction pushes' switch on, then off, is reported to analytics. */
@RunWith(RobolectricTestRunner::class)
class PushSwitchAnalyticsTest {
    @get:Rule
    val backend = AlertsBackend()
    private val events = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event push_transactions") } }

    @Test
    fun turningTheSwitchOnAndOffSendsItsEvents() {
        backend.signIn()
        val activity = openSettingsRow("Notifications")
        waitFor { activity.shown<NotificationSettingsFragment>() != null }
        activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler).apply { shownTexts() }
            .row("Transactions").performClick()
        val list = { activity.shown<TransactionNotificationsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.shownTexts()?.contains(activity.getString(R.string.transactions_android_permission_switcher_title)) == true }
        // No change animation: the row bound before would stay a child (with its old listener) while it fades out.
        list()!!.itemAnimator = null

        list()!!.findViewById<MaterialSwitch>(R.id.toggle).performClick()
        val store = App.appComponent.notificationSettingsStoreProvider.get()
        waitFor { store.isTransactionNotificationsEnabled() }
        // The row is bound again with the stored choice (a tap on the row bound before is no change for the switch's listener).
        waitFor(20) { (list()!!.adapter as ItemAdapter).currentList.any { it is TransactionsSwitcherRvModel && it.isSwitched } }
        list()!!.shownTexts()
        list()!!.findViewById<MaterialSwitch>(R.id.toggle).performClick()
        waitFor(20) { events().size == 2 }

        assertEquals(listOf("push_transactions_turn_on", "push_transactions_turn_off"), events().map { it.removePrefix("event ").substringBefore(' ') })
    }
}
