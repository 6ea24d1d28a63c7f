/*
 * Selects the currency whose code matches the clicked code on Dispatchers.Default, then reloads
 * the list; an unknown code skips the selection but still reloads.
 */
package fiat.selector

import io.noone.fiat_currency.ui.FiatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FiatViewModel.onItemClick(fiatCode: String) {
    allFiatCurrencies.find { fiat ->
        fiat.currency.code == fiatCode

    }?.let {
        withContext(Dispatchers.Default) {
            fiatCurrencyInteractor.select(it.currency)
        }
    }
    loadFiatCurrencies()
}
