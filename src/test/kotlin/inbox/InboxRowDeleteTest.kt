/*
 * Opens MainActivity from a price-alert push on a backend that holds price-alert rows and deletes
 * a row through its action button. The first test checks that the row leaves the list and that the
 * backend's total drops. The second wraps the node so that a DELETE is held and then fails with
 * 503. It checks that the row disappears at once and is restored after the failure. The list
 * lambda walks from the inbox fragment to the matching details page on every poll, because those
 * fragments appear only after the push is handled.
 */
package inbox

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.inbox.InboxFragment
import app.inbox2.InboxDetailsFragment
import app.testing.waitFor
import backend.NotificationsNode
import com.google.gson.JsonObject
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testkit.AlertsBackend
import testkit.row
import testkit.shown
import testkit.shownTexts

/** An inbox row's button (the first commit's onDeleteClicked) takes the row off the list and deletes its notification at the backend. */
@RunWith(RobolectricTestRunner::class)
class InboxRowDeleteTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun aRowsButtonDeletesItsNotification() {
        backend.signIn()
        val node = NotificationsNode(backend.wallets).also { backend.backend.register("wallets", it) }
        node.add("u-1", "price-alerts", "BTC is above 50,000 USD", "Your price alert", "btc")
        node.add("u-1", "price-alerts", "ETH is above 3,000 USD", "Your price alert", "eth")
        // A push intent whose type_id is price-alert starts MainActivity; the list lookup below
        // expects the inbox to be shown.
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type_id", "price-alert")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // Picks the inbox page whose screen_type argument is 1 and reads its recycler view. The
        // result is null until that page exists.
        val list = { activity.shown<InboxFragment>()?.childFragmentManager?.fragments?.filterIsInstance<InboxDetailsFragment>()
            ?.firstOrNull { it.requireArguments().getInt("screen_type") == 1 }?.view?.findViewById<RecyclerView>(R.id.recycler) }
        // Asks the node directly for the price-alerts total, without going through the app, so the
        // deletion is checked at the backend.
        val total = { (node.handle("GET", "u-1/notifications", mapOf("query[type]" to "price-alerts"), JsonObject()) as Map<*, *>)["total"] }
        waitFor(30) { list()?.shownTexts().orEmpty().contains("BTC is above 50,000 USD") }

        list()!!.row("BTC is above 50,000 USD").findViewById<android.view.View>(R.id.action_button).performClick()
        // Two rows were added, so one delete leaves a total of 1.
        waitFor { total() == 1 && !list()!!.shownTexts().contains("BTC is above 50,000 USD") }
        assertFalse(list()!!.shownTexts().contains("BTC is above 50,000 USD"))
        // The other row stays on the list.
        assertEquals(listOf(1, true), listOf(total(), list()!!.shownTexts().contains("ETH is above 3,000 USD")))
    }

    @Test
    fun aRowWhoseDeletionFailsComesBack() {
        backend.signIn()
        val node = NotificationsNode(backend.wallets)
        // The backend is down for deletions: a DELETE answers 503, once the test lets it.
        val answer = java.util.concurrent.CountDownLatch(1)
        // The wrapping module forwards every request to the node except a DELETE, which blocks on
        // the latch and fails with 503 once released. If 20 seconds pass without a release, await
        // returns false and the DELETE reaches the node.
        backend.backend.register("wallets", proxy.ProxyServer.Module { method, path, query, body ->
            if (method == "DELETE" && answer.await(20, java.util.concurrent.TimeUnit.SECONDS))
                throw proxy.ProxyServer.HttpError(503, proxy.ProxyServer.error("unavailable"))
            node.handle(method, path, query, body)
        })
        node.add("u-1", "price-alerts", "BTC is above 50,000 USD", "Your price alert", "btc")
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type_id", "price-alert")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val list = { activity.shown<InboxFragment>()?.childFragmentManager?.fragments?.filterIsInstance<InboxDetailsFragment>()
            ?.firstOrNull { it.requireArguments().getInt("screen_type") == 1 }?.view?.findViewById<RecyclerView>(R.id.recycler) }
        waitFor(30) { list()?.shownTexts().orEmpty().contains("BTC is above 50,000 USD") }

        list()!!.row("BTC is above 50,000 USD").findViewById<android.view.View>(R.id.action_button).performClick()
        // The row leaves the list while the DELETE is still blocked, so the removal comes before
        // the backend answers.
        waitFor { !list()!!.shownTexts().contains("BTC is above 50,000 USD") }
        assertFalse(list()!!.shownTexts().contains("BTC is above 50,000 USD"))
        // Releasing the latch lets the DELETE fail, after which the row is expected back on the
        // list.
        answer.countDown()
        waitFor { list()!!.shownTexts().contains("BTC is above 50,000 USD") }
        // Exactly one BTC row is expected, so the restored row is not doubled.
        assertEquals(listOf("BTC is above 50,000 USD"), list()!!.shownTexts().filter { it.startsWith("BTC") })
    }
}
