/*
 * Registers a NotificationsNode on the wallets route with one general notification and taps the
 * token tab's inbox button. It expects the notification's text in the resumed details page, tab 0
 * selected and a home_click_inbox event in the log.
 */
package wallettab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.inbox.InboxFragment
import app.inbox2.InboxDetailsFragment
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import backend.NotificationsNode
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.shown
import testkit.shownTexts

/** The Wallet tab's inbox button: the first commit's ClickInboxConsumer reports it and opens the inbox on its notifications tab. */
@RunWith(RobolectricTestRunner::class)
class InboxButtonTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theInboxButtonOpensTheNotifications() {
        backend.signIn()
        // The node is built over the backend's wallets and registered under "wallets", so the
        // inbox's requests are answered by it.
        val node = NotificationsNode(backend.wallets).also { backend.backend.register("wallets", it) }
        node.add("u-1", "general", "Received 1 BTC", "Transaction")
        val activity = openMainScreen(R.id.token_tab)
        waitFor { activity.shown<MainFeedFragment>()?.view != null }
        activity.shown<MainFeedFragment>()!!.requireView().findViewById<View>(R.id.inbox_button).performClick()

        // The inbox holds several InboxDetailsFragment pages; only the resumed one is the visible
        // tab, so its list is the one read.
        val rows = {
            activity.shown<InboxFragment>()?.childFragmentManager?.fragments?.filterIsInstance<InboxDetailsFragment>()
                ?.firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.recycler)?.shownTexts().orEmpty()
        }
        waitFor(30) { rows().contains("Received 1 BTC") }
        assertTrue(rows().toString(), rows().contains("Received 1 BTC"))
        // Position 0 is the notifications tab that the button is expected to open.
        assertEquals(0, activity.shown<InboxFragment>()!!.binding.tabLayout.selectedTabPosition)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.removePrefix("event ").startsWith("home_click_inbox") })
    }
}
