package app.presentation

import io.noone.androidwallet.R
import org.joda.time.DateTime
import org.joda.time.Duration
import resources.ResourcesRepository

/** A row's time as the inbox shows it: how long before [now] it was (just now, minutes, hours, days). */
class DateTimeAgoFormatter(private val resourcesRepository: ResourcesRepository) {
    fun format(date: DateTime, now: DateTime): String {
        val ago = Duration(date, now)
        return when {
            ago.standardMinutes < 1 -> resourcesRepository.getString(R.string.inbox_time_now)
            ago.standardHours < 1 -> resourcesRepository.getString(R.string.inbox_time_minutes, ago.standardMinutes)
            ago.standardDays < 1 -> resourcesRepository.getString(R.string.inbox_time_hours, ago.standardHours)
            else -> resourcesRepository.getString(R.string.inbox_time_days, ago.standardDays)
        }
    }
}
