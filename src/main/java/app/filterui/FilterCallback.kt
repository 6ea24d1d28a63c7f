package app.filterui

import app.history.HistoryPresenter
import filter.FilterActionParameterData
import filter.FilterDataList
import filter.FilterType
import io.noone.androidwallet.R

/**
 * The history's action filter, built on demand: every kind of transaction, none chosen yet. The
 * history's branch (kind 2) of the merged `InitSupplier`, which nothing else starts.
 */
class FilterCallback(private val presenter: HistoryPresenter, private val kind: Int) : () -> FilterActionParameterData {

    override fun invoke(): FilterActionParameterData = FilterActionParameterData(
        presenter.resourcesRepository.getString(R.string.filter_transaction_parameter),
        FilterType.entries.mapTo(ArrayList()) { FilterDataList(it, false) }
    )
}
