/*
 * The first test signs in through the AlertsBackend rule, opens the main screen on the token tab,
 * taps the statistics button and waits for StatisticsFragment. It then checks the fragment's
 * title, its rows and the analytics log. The second test builds a ChartViewHolder straight from
 * DashboardAdapter and binds it twice, checking that the empty second bind clears the first bind's
 * chart and rows.
 */
package app.di11

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chart.list.Section
import app.dashboard.adapters.DashboardAdapter
import app.dashboard.adapters.DashboardListener
import app.mainscreen.MainFeedFragment
import app.statistic.ChartViewHolder
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.shown
import testkit.shownTexts

/**
 * The Wallet tab's statistics button: the first commit's OnStatisticsClick (ActionMapper kind 3) reports it and posts
 * UiEvent.StatisticClick, and the activity opens the statistics screen with its list (the change rows of the period).
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsScreenTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theStatisticsButtonOpensTheStatistics() {
        backend.signIn()
        val activity = openMainScreen(R.id.token_tab)
        // findViewById needs the fragment's view, so the test waits until the view exists.
        waitFor { activity.shown<MainFeedFragment>()?.view != null }
        activity.shown<MainFeedFragment>()!!.requireView().findViewById<View>(R.id.statistics_button).performClick()

        waitFor { activity.shown<StatisticsFragment>() != null }
        val screen = activity.shown<StatisticsFragment>()!!
        assertEquals("Statistics", screen.requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.title).text.toString())
        // The lambda reads the list again on every call. It returns an empty list while the view
        // or the list is still null.
        val rows = { screen.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor(30) { rows().contains("Daily change") }
        assertTrue(rows().toString(), rows().containsAll(listOf("Daily change", "Weekly change")))
        // Analytics events are read from the Robolectric log under the FirebaseAnalytics tag, with
        // the "event " prefix stripped before matching.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.removePrefix("event ").startsWith("home_click_statistics") })
    }

    @Test
    fun aSectionCardReboundToAnEmptySectionDropsTheEarlierChartAndRows() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A dynamic proxy whose handler returns null for every call. It works for methods
        // returning objects or Unit, but a listener method with a primitive return type would
        // throw NullPointerException.
        val listener = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DashboardListener::class.java)) { _, _, _ -> null } as DashboardListener
        // The cast fails unless view type 4 creates a ChartViewHolder.
        val holder = DashboardAdapter(listener).onCreateViewHolder(FrameLayout(context), 4) as ChartViewHolder
        // The sweeps add up to a full circle: 60 % of 360 is 216, starting at 0, and 40 % is 144,
        // starting at 216.
        holder.bind(Section.Populated(2, "Wallets", arrayListOf(Section.ChartSample("BTC", "60%", 0f, 216f, 0), Section.ChartSample("ETH", "40%", 216f, 144f, 1))))

        holder.bind(Section.Populated(0, "Wallets", arrayListOf()))

        assertEquals(View.VISIBLE, holder.binding.emptyText.visibility)
        assertTrue(holder.binding.donutView.entries.isEmpty())
        assertEquals(0, holder.binding.recyclerView.adapter?.itemCount ?: 0)
    }
}
