package app.home

/** The calendar screen's model, under the name FilterCalendarFragment gives it. */
typealias FilterCalendarPm = BalanceViewModel
