/*
 * Fetches fiat currencies off the main thread, stores them on the view model, filters them by the
 * current search query and publishes the mapped list items to uiState. Failures other than
 * cancellation publish the mapper's error model instead.
 */
package fiat.selector

import io.noone.fiat_currency.ui.FiatViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateContentCoroutine(
    private val viewModel: FiatViewModel
) {
    suspend operator fun invoke() {
        try {
            // Only the fetch runs on Dispatchers.Default; the view-model writes below run in the
            // caller's context.
            val currencies = withContext(Dispatchers.Default) { viewModel.fiatCurrencyInteractor.fetch() }
            if (currencies.isEmpty()) {
                // The empty list is still stored and mapped afterwards.
                viewModel.loadFiatCurrencies()
            }
            viewModel.allFiatCurrencies = currencies
            val (filteredCurrencies, flag) = FiatViewModel.filterCurrencies(
                viewModel,
                viewModel.searchQuery.value
            )
            viewModel.uiState.value = viewModel.fiatCurrencyUiModelMapper.toListItems(filteredCurrencies, flag)
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so rethrowing it here keeps cancellation from
            // being turned into the error state below.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other exception in the steps above replaces the UI state with the mapper's
            // secondaryLazy value.
            viewModel.uiState.value = viewModel.fiatCurrencyUiModelMapper.errorUiModel
        }
    }

}
