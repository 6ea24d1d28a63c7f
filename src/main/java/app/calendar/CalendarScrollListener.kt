/*
 * Hooks the calendar's RecyclerView so that only when scrolling comes to rest, not on every
 * scrolled pixel, the CalendarView is asked to report a month change if one is needed.
 */
package app.calendar

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView

internal class CalendarScrollListener(
    private val calendarView: CalendarView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            calendarView.notifyMonthScrollListenerIfNeeded()
        }
    }
}
