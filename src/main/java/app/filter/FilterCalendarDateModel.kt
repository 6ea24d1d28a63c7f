/*
 * Turns a start and end day into one display string, with the wording chosen by how much the two
 * dates share.
 */
package app.filter

import app.resources.ResourcesRepository
import io.noone.androidwallet.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * @property startDay Дата начала периода.
 * @property endDay Дата конца периода.
 */
data class FilterCalendarDateModel(
    val startDay: LocalDate,
    val endDay: LocalDate,
) {
    /**
     * Formatters are fixed to English, so month names never follow the device locale; as body
     * properties they are left out of data class equality.
     */
    val longFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)
    val shortFormatter = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)
    val yearFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)

    /**
     * The first matching branch wins, so same-month is only tested after an identical day is ruled
     * out.
     */
    fun formatRange(resourcesRepository: ResourcesRepository): String =
        when {
            // A single day prints in full, for example "5 March" followed by its year.
            startDay == endDay -> endDay.format(longFormatter)
            // Same month: the start contributes only its day number, for example 3 and "10 Mar"
            // plus the year.
            startDay.year == endDay.year && startDay.month == endDay.month ->
                resourcesRepository.getString(R.string.format_date_period_from_to).format(startDay.dayOfMonth, endDay.format(shortFormatter), endDay.year)

            // Same year but different months: both ends use the short form, and the year is given
            // once.
            startDay.year == endDay.year ->
                resourcesRepository.getString(R.string.format_date_period_from_to).format(
                    startDay.format(shortFormatter), endDay.format(shortFormatter), endDay.year
                )

            else -> resourcesRepository.getString(2131952000).format(startDay.format(yearFormatter), endDay.format(yearFormatter))
        }
}
