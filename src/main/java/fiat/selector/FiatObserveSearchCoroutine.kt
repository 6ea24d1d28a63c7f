/*
 * Collects every search query, filters the view model's currencies for it, maps the resulting pair
 * to list items and publishes them as the UI state.
 */
package fiat.selector

import io.noone.fiat_currency.ui.FiatViewModel

suspend fun FiatViewModel.observeSearch() {
    searchQuery.collect { query ->
        val filteredCurrencies = FiatViewModel.filterCurrencies(this, query)
        val uiItems = fiatCurrencyUiModelMapper.toListItems(
            filteredCurrencies.first,
            filteredCurrencies.second
        )
        uiState.value = uiItems
    }
}
