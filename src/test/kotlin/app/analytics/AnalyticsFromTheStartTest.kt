package app.analytics

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testkit.SignedInAccount
import testkit.openSettingsRow

/** Analytics from the start: a row tapped on the main screen's Settings tab is reported to the analytics service (Firebase). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFromTheStartTest {

    @Test
    fun aSettingsRowTapIsReportedToFirebase() {
        SignedInAccount.signIn()
        openSettingsRow("About")

        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(events.toString(), events.any { it.startsWith("event account_click_about") })
    }
}
