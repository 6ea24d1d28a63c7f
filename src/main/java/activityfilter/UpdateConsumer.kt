/*
 * Applies the result of loading all filters. When isAllSelected is true, each of the three
 * parameters is reset to its full set and its selection list is emptied. Then the model is stored
 * in the repository, the total count is published, and Back closes the screen.
 */
package activityfilter

import app.domain.interactors.PriceAlertState
import app.event.UiEvent
import app.filters.AllFiltersModel
import filter.FilterDateParameterData as DateFilterParameterData
import filter.FilterActionParameterData
import filter.FilterWalletParameterData as WalletParameterData
import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.bindTo

class UpdateConsumer(private val viewModel: ActivityFilterPm) : Consumer<AllFiltersModel> {
    override fun accept(updatedData: AllFiltersModel) {
        with(viewModel) {
            val repository: PriceAlertState = repository

            // When this is true, action, wallet and date must each hold a value of the matching
            // type, or the !! and the casts throw.
            if (updatedData.isAllSelected()) {
                val action = updatedData.action.value!! as FilterActionParameterData
                action.parameters = action.getActiveParameters()
                action.selectedParameters = emptyList()

                val wallet = updatedData.wallet.value!! as WalletParameterData
                wallet.parameters = wallet.getVisibleParameters()
                wallet.filteredParameters = emptyList()

                val date = updatedData.date.value!! as DateFilterParameterData
                date.parameters = date.selection
            }

            repository.setModel(updatedData)
            repository.publishTotalCount()

            uiEvents bindTo UiEvent.Back
        }
    }
}
