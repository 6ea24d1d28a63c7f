package app.commonui

import app.history.HistoryPresenter
import filter.FilterDataList
import filter.FilterWalletModel
import filter.FilterWalletParameterData
import io.noone.androidwallet.R

/**
 * The history's wallet filter over the given wallet rows (those marked selected are chosen). The
 * history's branch (kind 2) of the merged `bottomsheet.navigator.ActionHandler`, which nothing else
 * starts.
 */
class ViewCallback(private val presenter: HistoryPresenter, private val kind: Int) : (List<*>) -> FilterWalletParameterData {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: List<*>): FilterWalletParameterData = FilterWalletParameterData(
        presenter.resourcesRepository.getString(R.string.filter_wallets),
        data as List<FilterDataList<FilterWalletModel>>
    )
}
