/*
 * Combines the currency list with the search text. It keeps the currencies whose name, short name
 * or code contains the text, ignoring case, and wraps each one as a CurrencyItem with its selected
 * flag.
 */
package wallet.currency

import app.callbacks3.FiatCurrency
import io.reactivex.rxjava3.functions.BiFunction

object SearchFilter : BiFunction<List<FiatCurrency>, String, List<CurrencyItem>> {
    override fun apply(
        fiatCurrencyList: List<FiatCurrency>,
        searchInput: String
    ): List<CurrencyItem> =
        fiatCurrencyList.filter {
            // Every string contains an empty search text, so an empty search keeps the whole list.
            it.name.contains(searchInput, true) ||
                    it.shortName.contains(searchInput, true) ||
                    it.code.contains(searchInput, true)
        }.map {
            CurrencyItem(
                name = it.name,
                shortName = it.shortName,
                selected = it.selected,
                currency = it
            )
        }
}
