/*
 * Turns the current filter model into a Single of the model to load history with. When not every
 * option is selected, it reads one value each of settings, assets and wallets and builds a wallet
 * filter list, preselected by the initial wallet and sorted. These are combined into the result by
 * FilterModelCombiner. Otherwise it clears the wallet and action choices, resets the date
 * selection to its default and returns the same model.
 */
package app.history

import filter.FilterDataList
import filter.FilterWalletModel
import app.filtercombine.FilterModelCombiner
import app.filters.AllFiltersModel
import app.shimmer.CollectionUtils
import app.wallet.model3.WalletRef
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class FilterResultMapper(
    private val initialFilter: WalletRef,
    private val presenter: HistoryPresenter,
) : Function<AllFiltersModel, SingleSource<AllFiltersModel>> {

    override fun apply(o: AllFiltersModel): SingleSource<AllFiltersModel> {
        val model = o
        val source: Single<AllFiltersModel> = if (!model.isAllSelected()) {
            // Only a WalletById ref preselects a wallet; any other ref gives an empty list, so no
            // wallet entry starts selected.
            val walletIdsList: List<String> = when (val wallet = initialFilter) {
                is WalletRef.WalletById -> CollectionUtils.wrapSingleton(wallet.walletId)
                else -> emptyList()
            }
            // firstOrError takes a single value from each stream, so the result does not follow
            // later changes, and an empty stream fails the Single.
            val settings = presenter.settingsInteractor.settings().firstOrError()
            val assets = presenter.assetsInteractor.assets().firstOrError()
            val wallets = presenter.walletsInteractor.wallets()
            Single.zip(
                settings,
                Single.zip(
                    assets,
                    wallets.firstOrError(),
                    AssetWalletCombiner(walletIdsList)
                )
                    .map<List<FilterDataList<FilterWalletModel>>>(TransactionListMapper),
                FilterModelCombiner(presenter, 4)
            )
        } else {
            // The !! calls require non-null wallet, action and date values; a null one throws
            // here.
            model.wallet.value!!.filteredParameters = emptyList()
            model.action.value!!.selectedParameters = emptyList()
            val dateFilter = model.date
            val date = dateFilter.value!!
            date.selection = dateFilter.value!!.defaultFilter
            Single.just(model)
        }
        return source
    }
}
