/*
 * Joins three Optional filters into an AllFiltersModel. Inputs come in action, wallet, date order,
 * but the constructor call passes the date second and the wallet third. The casts are unchecked,
 * so wrong contents fail only where the values are later read.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.Function3
import common.Optional
import app.filters.AllFiltersModel
import filter.FilterActionParameterData
import filter.FilterDateParameterData
import filter.FilterWalletParameterData

object ModelCombiner : Function3<Optional<*>, Optional<*>, Optional<*>, AllFiltersModel> {
    override fun apply(action: Optional<*>, wallet: Optional<*>, calendar: Optional<*>): AllFiltersModel {
        return AllFiltersModel(action as Optional<FilterActionParameterData>, calendar as Optional<FilterDateParameterData>, wallet as Optional<FilterWalletParameterData>)
    }
}
