package app.analytics

import androidx.recyclerview.widget.RecyclerView
import app.settings4.SettingsFragment
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testkit.SignedInAccount
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts

/** Analytics from the start: a row tapped on the main screen's Settings tab is reported to the analytics service (Firebase). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFromTheStartTest {

    @Test
    fun aSettingsRowTapIsReportedToFirebase() {
        SignedInAccount.signIn()
        val activity = openMainScreen(R.id.settings_tab)
        val list = { activity.shown<SettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.shownTexts().orEmpty().contains("About") }
        list()!!.row("About").performClick()

        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(events.toString(), events.any { it.startsWith("event account_click_about") })
    }
}
