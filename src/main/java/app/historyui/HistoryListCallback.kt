package app.historyui

import app.alerts.model.TransactionItem
import app.filter.FilterCalendarDateModel
import app.history.HistoryPresenter
import common.Optional
import filter.FilterDataSingle
import filter.FilterDateParameterData
import io.noone.androidwallet.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The history's date filter for the given transactions: its range runs from the day of the
 * earliest transaction (today when there is none) to today, no range chosen yet. The history's
 * branch (kind 1) of the merged `TransferDispatcher`, which nothing else starts.
 */
class HistoryListCallback(private val presenter: HistoryPresenter, private val kind: Int) : (List<*>) -> FilterDateParameterData {

    override fun invoke(list: List<*>): FilterDateParameterData {
        val title = presenter.resourcesRepository.getString(R.string.filter_date)
        val filter = FilterDataSingle(Optional<FilterCalendarDateModel>(null))
        val earliest = list.minOfOrNull { (it as TransactionItem).timestamp }
        // Epoch milliseconds are turned into a date in the device's time zone.
        val from = earliest?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate() } ?: LocalDate.now()
        val model = FilterDateParameterData(title, filter, from, LocalDate.now())
        // The selection starts at the filter's default.
        model.selection = model.defaultFilter
        return model
    }
}
