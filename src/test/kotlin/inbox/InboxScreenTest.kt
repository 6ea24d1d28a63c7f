/*
 * Starts MainActivity from a push Intent whose type_id extra picks the inbox tab, with a
 * NotificationsNode serving the notifications, and reads the screen through lambdas that are
 * evaluated again on every call. rows(tab) finds the InboxDetailsFragment whose screen_type
 * argument equals tab and collects the texts of its RecyclerView. mark(tab) reads the visibility
 * of that tab's unread dot, and unseen(type) asks the node directly how many notifications of that
 * type are still unseen. Each check polls with waitFor first and then asserts the same condition,
 * so a failure reports the actual value.
 */
package inbox

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.inbox.InboxFragment
import app.inbox2.InboxDetailsFragment
import app.testing.waitFor
import backend.NotificationsNode
import com.google.gson.JsonObject
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testkit.AlertsBackend
import testkit.shown
import testkit.shownTexts

/** The inbox screen as an alert push opens it (DeepLinkParser -> DeepLinkRouter -> DeeplinkRouter -> MainActivity), over the backend's notifications. */
@RunWith(RobolectricTestRunner::class)
class InboxScreenTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun aPriceAlertPushOpensTheInboxWhoseTabsShowTheRowsAndMarkThemRead() {
        backend.signIn()
        // The same node instance serves the screen's requests under the "wallets" name and is also
        // queried directly by unseen below.
        val node = NotificationsNode(backend.wallets).also { backend.backend.register("wallets", it) }
        // One price alert and two general notifications for u-1; the third and fourth arguments
        // are the texts the rows are later expected to show.
        node.add("u-1", "price-alerts", "BTC is above 50,000 USD", "Your price alert", "btc")
        node.add("u-1", "general", "Received 1 BTC", "Transaction")
        node.add("u-1", "general", "Received 2 BTC", "From your friend")
        // Only the type_id extra differs between the two tests; "price-alert" is expected to land
        // on tab 1.
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type_id", "price-alert")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val inbox = { activity.shown<InboxFragment>() }
        // Every step is null-safe and orEmpty ends the chain, so a fragment or view that does not
        // exist yet gives an empty list and waitFor keeps polling instead of throwing.
        val rows = { tab: Int ->
            inbox()?.childFragmentManager?.fragments?.filterIsInstance<InboxDetailsFragment>()
                ?.firstOrNull { it.requireArguments().getInt("screen_type") == tab }
                ?.view?.findViewById<RecyclerView>(R.id.recycler)?.shownTexts().orEmpty()
        }
        // The !! calls are safe only once the inbox is shown, which the earlier waits ensure;
        // tab_notification inside each tab's custom view is the unread dot.
        val mark = { tab: Int -> inbox()!!.binding.tabLayout.getTabAt(tab)!!.customView!!.findViewById<View>(R.id.tab_notification).visibility }
        // Calls the node's handler as the app's request would reach it, filtered to seen=false,
        // and takes "total" from the reply map; the assertions compare it with Int 0 or 2, so a
        // Long total would not be equal.
        val unseen = { type: String ->
            (node.handle("GET", "u-1/notifications", mapOf("query[type]" to type, "query[seen]" to "false"), JsonObject()) as Map<*, *>)["total"]
        }

        // The push opens the currency alerts' tab; shown with an unseen row at its top, the tab is read at the backend.
        waitFor(30) { rows(1).contains("BTC is above 50,000 USD") }
        assertTrue(rows(1).toString(), rows(1).contains("BTC is above 50,000 USD"))
        // Showing the price alerts' tab marks its rows seen at the backend, while the two general
        // rows stay unseen.
        waitFor(30) { unseen("price-alerts") == 0 }
        assertEquals(0, unseen("price-alerts"))
        assertEquals(2, unseen("general"))
        // The tabs' marks follow the unread status: only Notifications still has unseen rows.
        waitFor { mark(1) != View.VISIBLE && mark(0) == View.VISIBLE }
        // The visibilities are mapped to booleans so a failure shows which of the two marks is
        // wrong, not raw visibility constants.
        assertEquals(listOf(true, false), listOf(mark(0), mark(1)).map { it == View.VISIBLE })

        // The notifications' tab: its rows newest first, with their text; then it is read too.
        inbox()!!.binding.tabLayout.getTabAt(0)!!.select()
        waitFor { rows(0).contains("Received 1 BTC") }
        assertTrue(rows(0).toString(), rows(0).containsAll(listOf("Received 2 BTC", "From your friend", "Received 1 BTC", "Transaction")))
        waitFor { unseen("general") == 0 && mark(0) != View.VISIBLE }
        assertEquals(listOf(0, false), listOf(unseen("general"), mark(0) == View.VISIBLE))
        // Keeps the event name from each FirebaseAnalytics log, which is the text after "event "
        // up to the first space, and keeps only the inbox ones: the tab selected by hand logs
        // exactly one click, and the tab the push opened logs none.
        assertEquals(listOf("inbox_click_notifications"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.removePrefix("event ").substringBefore(' ') }.filter { it.startsWith("inbox") })
    }

    @Test
    fun aWalletAlertPushOpensTheBalanceAlertsTab() {
        backend.signIn()
        val node = NotificationsNode(backend.wallets).also { backend.backend.register("wallets", it) }
        node.add("u-1", "wallet-alerts", "Your balance is above 100 USD", "Balance alert", "btc", "eth")
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type_id", "wallet-alert")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // Takes the page that is resumed, meaning the one the pager shows, rather than choosing by
        // screen_type, so the test learns which tab the push opened.
        val page = { activity.shown<InboxFragment>()?.childFragmentManager?.fragments?.filterIsInstance<InboxDetailsFragment>()?.firstOrNull { it.isResumed } }
        val rows = { page()?.view?.findViewById<RecyclerView>(R.id.recycler)?.shownTexts().orEmpty() }
        waitFor(30) { rows().contains("Your balance is above 100 USD") }
        assertTrue(rows().toString(), rows().contains("Your balance is above 100 USD"))
        // screen_type 2 is the balance alerts' page.
        assertEquals(2, page()!!.requireArguments().getInt("screen_type"))
    }
}
