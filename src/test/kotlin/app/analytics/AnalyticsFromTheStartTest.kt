package app.analytics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings4.SettingsFragment
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testkit.SignedInAccount

/** Analytics from the start: a row tapped on the main screen's Settings tab is reported to the analytics service (Firebase). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFromTheStartTest {

    @Test
    fun aSettingsRowTapIsReportedToFirebase() {
        SignedInAccount.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.settings_tab) != null }
        activity.findViewById<View>(R.id.settings_tab).performClick()
        var list: RecyclerView? = null
        waitFor {
            list = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SettingsFragment>().firstOrNull { it.view != null }?.requireView()?.findViewById(R.id.list)
            list?.layout(0, 0, 1080, 4000)
            (list?.childCount ?: 0) > 0
        }
        val rows = list!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.texts().contains("About") }.performClick()

        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(events.toString(), events.any { it.startsWith("event account_click_about") })
    }
}
