/*
 * Clears every filter when all of them are selected: the action and wallet parameters are each
 * copied with selection false, and the date selection becomes an empty date. A model that is not
 * all selected is returned unchanged. All three Optionals must hold values on the cleared path.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.Function
import filter.FilterDataSingle
import common.Optional
import app.filter.FilterCalendarDateModel
import app.filters.AllFiltersModel
import filter.FilterDateParameterData as DateFilterParameterData
import filter.FilterActionParameterData
import filter.FilterDataList
import filter.FilterWalletParameterData as WalletParameterData

object ModelCopier : Function<AllFiltersModel, AllFiltersModel> {
    override fun apply(parameterData: AllFiltersModel): AllFiltersModel {
        return if (parameterData.isAllSelected()) {
            // The action, date and wallet data objects are changed in place, so anyone still
            // holding the incoming model sees the cleared selections too; only the wrapping
            // Optionals and the AllFiltersModel are new.
            val value = (parameterData.action.value as FilterActionParameterData)
            value.selectedParameters = value.parameters.map { FilterDataList.copyWithSelection(it, false) }
            val actionModel = Optional(value)

            val dateModel = Optional((parameterData.date.value as DateFilterParameterData).apply {
                selection = filter.FilterDataSingle(Optional<FilterCalendarDateModel>(null))
            })

            val walletModel = parameterData.wallet.value as WalletParameterData
            // For the wallet filter the copies go into filteredParameters, not selectedParameters.
            walletModel.filteredParameters = walletModel.parameters.map {
                FilterDataList.copyWithSelection(it, false)
            }
            val walletParam = Optional(walletModel)

            AllFiltersModel(action = actionModel, date = dateModel, wallet = walletParam)
        } else {
            parameterData
        }
    }
}
