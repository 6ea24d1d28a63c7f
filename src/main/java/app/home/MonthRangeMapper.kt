/*
 * Maps a month's date to a range from that date to the month's end, or to today in the current
 * month.
 */
package app.home

import app.filter.FilterCalendarDateModel
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.YearMonth

object MonthRangeMapper : Function<LocalDate, FilterCalendarDateModel> {
    override fun apply(monthSelected: LocalDate): FilterCalendarDateModel {
        val now = LocalDate.now()
        // The current month ends today, any other month at its last day
        val day = if (YearMonth.from(monthSelected) == YearMonth.from(now)) {
            now.dayOfMonth
        } else monthSelected.lengthOfMonth()

        val yearMonth = YearMonth.of(monthSelected.year, monthSelected.month)
        val to =
            LocalDate.of(monthSelected.year, yearMonth.month, day)
        // The start is the input unchanged, so callers pass the first day; a non-current leap-year
        // February ends on day 29.
        return FilterCalendarDateModel(monthSelected, to)
    }
}
