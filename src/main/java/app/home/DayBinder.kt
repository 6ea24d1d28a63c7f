package app.home

/** What binds the filter calendar's day cells: the calendar view's own binder. */
typealias DayBinder<T> = com.kizitonwose.calendarview.ui.DayBinder<T>
