package app.content

import app.alerts.model.TransactionItem
import app.filters.AllFiltersModel
import app.filters.FilterResourcesHolder
import app.filters.TransactionGroupMapper
import app.history.EntryPoint
import app.history.HistoryItems
import app.history.HistoryPresenter
import app.history.TransactionFilterPredicate
import app.history2.HistoryContentModel
import common.Optional
import io.reactivex.rxjava3.functions.Function4

/**
 * The history's content from the applied-filter count, the filters, the search text and the
 * transactions: the transactions that match the search and every filter, grouped by day under
 * dated headers, the applied filters as chips above them, and the empty row when none is left.
 * The history's branch of the merged `app.handlers.DispatchHandler`, which nothing else starts.
 */
class HistoryContentCombiner(private val presenter: HistoryPresenter, private val kind: Int) :
    Function4<Optional<Int>, AllFiltersModel, String, List<TransactionItem>, HistoryContentModel> {

    private val groupMapper = TransactionGroupMapper(FilterResourcesHolder(presenter.resourcesRepository))

    override fun apply(counter: Optional<Int>, filters: AllFiltersModel, searchString: String, items: List<TransactionItem>): HistoryContentModel {
        // A count and chips are shown only when some filter is applied and the counter has a value.
        val applied = listOfNotNull(filters.action.value, filters.date.value, filters.wallet.value).filter { it.isSelected() }
        val count = if (applied.isNotEmpty() && counter.isPresent) counter.value!! else 0
        val groups = if (count != 0) applied else emptyList()
        val isSearchBlank = searchString.isBlank()
        val predicate = TransactionFilterPredicate(searchString, filters)
        val result = ArrayList<Any>()
        val filtered = items.filterTo(ArrayList()) { predicate(it) }
        val empty = filtered.isEmpty()
        // A wallet's own history gets no filter chips or counter and never shows the empty-search flag.
        if (presenter.entryPointHistoryScreen == EntryPoint.WALLET) {
            groupMapper.buildGroupedItems(filtered, result)
            if (empty) result.add(HistoryItems.ListItem.Service.Empty)
            return HistoryContentModel(false, result, "", true)
        }
        val chips = groups.flatMap { it.getChips(presenter.resourcesRepository) }
        // The chips row comes first, so it sits above the grouped transactions.
        result.add(HistoryItems.ListItem.Service.Filters(chips))
        groupMapper.buildGroupedItems(filtered, result)
        if (empty) result.add(HistoryItems.ListItem.Service.Empty)
        // The empty-search state appears only when a search text was typed and nothing matched.
        val showEmptySearch = !isSearchBlank && empty
        // A zero count shows as empty text rather than "0".
        val counterText = count.takeIf { it != 0 }?.toString() ?: ""
        return HistoryContentModel(showEmptySearch, result, counterText, true)
    }
}
