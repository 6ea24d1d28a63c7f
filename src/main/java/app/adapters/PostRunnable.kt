package app.adapters

import app.home.FilterCalendarFragment

/**
 * A step posted to a view, run once it is laid out (the first commit's app.adapters.DeferredTask kind 1, whose
 * other kinds are CameraX internals). Kind 1 (app.home.MultiActionFunction, the calendar's range shown): puts back
 * the calendar's bottom padding, as it was when posted, that the poster's other branches set to 0.
 */
class PostRunnable(private val target: Any, private val kind: Int) : Runnable {
    private val bottomPadding = if (kind == 1) (target as FilterCalendarFragment).binding.calendarView.paddingBottom else 0

    override fun run() {
        if (kind == 1) {
            // Throws if the binding has already been released, for example after the view is destroyed.
            val calendarView = (target as FilterCalendarFragment).binding.calendarView
            calendarView.setPadding(calendarView.paddingLeft, calendarView.paddingTop, calendarView.paddingRight, bottomPadding)
        }
    }
}
