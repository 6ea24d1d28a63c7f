/*
 * Signs in against AlertsBackend, opens the token tab and taps settings_button. It expects the
 * Settings list to show a Security row and the log to hold a home_click_account analytics event.
 */
package wallettab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mainscreen.MainFeedFragment
import app.settings4.SettingsFragment
import app.testing.waitFor
import io.noone.androidwallet.R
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

/** The Wallet tab's account button: the first commit's ClickAccountConsumer reports it and posts UiEvent.Account, the Settings list. */
@RunWith(RobolectricTestRunner::class)
class AccountButtonTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theAccountButtonOpensTheSettingsList() {
        backend.signIn()
        val activity = openMainScreen(R.id.token_tab)
        // Waits for the feed's view, because requireView below throws while the view is null.
        waitFor { activity.shown<MainFeedFragment>()?.view != null }
        activity.shown<MainFeedFragment>()!!.requireView().findViewById<View>(R.id.settings_button).performClick()

        val rows = { activity.shown<SettingsFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor(30) { rows().contains("Security") }
        assertTrue(rows().toString(), rows().contains("Security"))
        // Log messages may begin with "event ", which is removed before the event name is matched.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.removePrefix("event ").startsWith("home_click_account") })
    }
}
