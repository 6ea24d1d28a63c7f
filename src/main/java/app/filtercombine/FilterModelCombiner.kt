package app.filtercombine

import app.alerts.model.TransactionItem
import app.filters.AllFiltersModel
import app.history.HistoryPresenter
import common.Optional
import filter.FilterDataList
import filter.FilterWalletModel
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The history's three filters made from the transactions (the date filter's range) and the wallet
 * rows (the wallet filter), with the action filter, through the presenter's filter builders.
 */
class FilterModelCombiner(private val presenter: HistoryPresenter, private val kind: Int) :
    BiFunction<List<TransactionItem>, List<FilterDataList<FilterWalletModel>>, AllFiltersModel> {

    override fun apply(transactions: List<TransactionItem>, wallets: List<FilterDataList<FilterWalletModel>>): AllFiltersModel =
        AllFiltersModel(
            Optional(presenter.filterCallback()),
            Optional(presenter.listCallback(transactions)),
            Optional(presenter.viewCallback(wallets)),
        )
}
