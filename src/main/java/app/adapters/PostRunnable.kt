package app.adapters

import app.home.FilterCalendarFragment
import java.time.YearMonth

/**
 * A step posted to a view, run once it is laid out. Kind 1 (app.home.MultiActionFunction, the calendar's range
 * shown): the calendar scrolls to the month where the chosen range starts; nothing while the screen has no view.
 */
class PostRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            val fragment = target as FilterCalendarFragment
            val range = fragment.calendarData.value ?: return
            if (fragment.view == null) return
            fragment.binding.calendarView.scrollToMonth(YearMonth.from(range.startDay))
        }
    }
}
