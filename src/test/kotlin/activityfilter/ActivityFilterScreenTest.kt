package activityfilter

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import app.filter.FilterCalendarDateModel
import app.home.FilterCalendarFragment
import app.testing.texts
import app.testing.await
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import io.noone.androidwallet.ui.mainscreen.MainActivity
import testkit.openMainScreen
import testkit.signInWithTronAndBitcoinWallets
import testkit.shown
import testkit.shownTexts
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId

/**
 * History -> filter button -> the activity filter: the Tron wallet chosen and applied, the History lists only its
 * transactions; Reset clears the filters again; the action row's picker and the date row's calendar narrow it to the chosen actions / days.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityFilterScreenTest {

    private lateinit var activity: MainActivity
    private val history = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.texts().orEmpty() }

    /** A TRON wallet with a receive of 3 TRX and a send of 1 TRX three days before, and a Bitcoin wallet with a receive of 0.0005 BTC; the History tab lists them. */
    private fun openHistory() {
        signInWithTronAndBitcoinWallets()
        activity = openMainScreen(R.id.history_tab)
        waitFor { history().any { it.contains("+3 TRX") } && history().any { it.contains("+0.0005 BTC") } }
    }

    /** The filter button opens the activity filter; its rows once they list both wallets. */
    private fun openFilter(): RecyclerView {
        activity.shown<HistoryFragment>()!!.requireView().findViewById<View>(R.id.filter_text).performClick()
        var filter: ActivityFilterFragment? = null
        val rows = { filter!!.requireView().findViewById<RecyclerView>(R.id.rv_activity_filter) }
        waitFor {
            filter = activity.shown<ActivityFilterFragment>()
            filter != null && rows().shownTexts().let { texts -> texts.any { it.startsWith("Tron") } && texts.any { it.startsWith("Bitcoin") } }
        }
        return rows()
    }

    private fun RecyclerView.rowWith(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { row -> row.texts().any { it.startsWith(text) } }

    @Test
    fun aWalletChosenInTheActivityFilterNarrowsTheHistoryToIt() {
        openHistory()
        val rows = openFilter()
        rows.rowWith("Tron").performClick()
        activity.shown<ActivityFilterFragment>()!!.requireView().findViewById<View>(R.id.ib_activity_filter).performClick()

        waitFor { activity.shown<ActivityFilterFragment>() == null && history().none { it.contains("BTC") } && history().any { it.contains("+3 TRX") } }
        assertEquals(listOf(true, false), listOf(history().any { it.contains("+3 TRX") }, history().any { it.contains("BTC") }))
    }

    @Test
    fun resetClearsTheChosenFiltersAndTheHistoryListsEverythingAgain() {
        openHistory()
        openFilter().rowWith("Tron").performClick()
        activity.shown<ActivityFilterFragment>()!!.requireView().findViewById<View>(R.id.ib_activity_filter).performClick()
        waitFor { activity.shown<ActivityFilterFragment>() == null && history().none { it.contains("BTC") } }

        // The title row's Reset (shown while a filter is chosen).
        (openFilter().rowWith("Reset") as ViewGroup).getChildAt(0).performClick()
        waitFor { activity.shown<ActivityFilterFragment>() == null && history().any { it.contains("+0.0005 BTC") } }
        assertEquals(listOf(true, true), listOf(history().any { it.contains("+3 TRX") }, history().any { it.contains("+0.0005 BTC") }))
    }

    @Test
    fun anActionTickedInTheActionPickerNarrowsTheHistoryToIt() {
        openHistory()
        openFilter().rowWith("Filter by type").performClick()
        val picker = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        picker.listView.performItemClick(null, 0, 0) // "Sent"
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.shown<ActivityFilterFragment>()!!.requireView().findViewById<View>(R.id.ib_activity_filter).performClick()

        waitFor { activity.shown<ActivityFilterFragment>() == null && history().none { it.contains("+3 TRX") } && history().any { it.contains("-1 TRX") } }
        assertEquals(listOf(true, false, false),
            listOf(history().any { it.contains("-1 TRX") }, history().any { it.contains("+3 TRX") }, history().any { it.contains("BTC") }))
    }

    @Test
    fun aDayChosenInTheCalendarNarrowsTheHistoryToIt() {
        openHistory()
        openFilter().rowWith("Date").performClick()
        val calendar = await { activity.shown<FilterCalendarFragment>() }
        // The send's day (the cells call the model's onDayClick), then apply.
        calendar.presentationModel.onDayClick(Instant.ofEpochMilli(1_699_740_800_000L).atZone(ZoneId.systemDefault()).toLocalDate())
        calendar.requireView().findViewById<View>(R.id.apply_button).performClick()
        waitFor { activity.shown<FilterCalendarFragment>() == null }
        activity.shown<ActivityFilterFragment>()!!.requireView().findViewById<View>(R.id.ib_activity_filter).performClick()

        waitFor { activity.shown<ActivityFilterFragment>() == null && history().none { it.contains("+3 TRX") } && history().any { it.contains("-1 TRX") } }
        assertEquals(listOf(true, false, false),
            listOf(history().any { it.contains("-1 TRX") }, history().any { it.contains("+3 TRX") }, history().any { it.contains("BTC") }))
    }

    @Test
    fun aMonthOfAPastYearChosenInTheCalendarRunsToThatMonthsLastDay() {
        openHistory()
        openFilter().rowWith("Date").performClick()
        val calendar = await { activity.shown<FilterCalendarFragment>() }
        // This month a year ago, as its header picks it: the whole month, not up to today's day.
        val month = YearMonth.now().minusYears(1)
        calendar.presentationModel.onMonthClick(month)
        assertEquals(FilterCalendarDateModel(month.atDay(1), month.atEndOfMonth()), calendar.presentationModel.screenDataRelay.value!!.value)
    }
}
