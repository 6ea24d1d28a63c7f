/*
 * Turns each buy-data fetch result into view model updates, checking loading, then value, then
 * error, so a loading result wins even if value or error is set, and a result with none of them
 * changes nothing.
 */
package actions

import app.buy.model.BuyData
import functions.Consumer
import app.exchange.ui2.BuyErrorModel
import app.exchange.ui2.OfferAction
import app.exchange.ui2.ProviderState
import app.util.ActionUtils as ScreenModel
import app.data.result.PartialFeeResult as FeeState

internal class BuyResultConsumer<T>(val viewModel: ExchangeViewModel) : Consumer<FeeState<BuyData>> {
    override fun accept(data: FeeState<BuyData>) {
        when {
            data.isLoading -> {
                ScreenModel.send(viewModel.dialogEvents, BuyErrorModel())
                viewModel.optionsSubject.accept(ProviderState.ProviderStateEmpty)
            }
            data.value != null -> {
                viewModel.optionsSubject.accept(ProviderState.ProviderStateLoaded)
                // Keeps the loaded data's current country in router.
                viewModel.router = data.value!!.availableCountries.currentCountry
            }
            data.error != null -> {
                viewModel.showError(data.error!!, OfferAction.BUY_DATA)
                viewModel.optionsSubject.accept(ProviderState.ProviderStateError)
            }
        }
    }
}
