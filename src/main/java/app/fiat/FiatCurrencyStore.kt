package app.fiat

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

/** The fiat currencies the backend offers, the one in use marked (the wallet-currency screen's list). */
class FiatCurrencyStore(private val gateway: FiatCurrencyGateway) {

    /** The offered currencies, again each time another one is chosen. */
    fun fiat(): Publisher<List<FiatCurrency>> = gateway.getSelectedFiatCurrencyFlow().map { selected ->
        gateway.fetchFiatCurrencies().map { it.copy(isSelected = it.code == selected.code) }
    }.asPublisher()
}
