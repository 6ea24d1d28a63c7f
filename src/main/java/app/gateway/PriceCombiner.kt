/*
 * Turns a coin's quote history into HistoricalFiatPrice points priced in the given fiat currency.
 */
package app.gateway

import app.rates.remote.CoinHistory
import app.pricing.HistoricalFiatPrice
import app.fiat.FiatCurrency
import app.api3.ApiException2
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

internal class PriceCombiner(
    private val gateway: PriceGateway
) : Function3<CoinHistory, FiatCurrency, String, List<HistoricalFiatPrice>> {

    override fun apply(priceResponse: CoinHistory, fiat: FiatCurrency, assetShortName: String): List<HistoricalFiatPrice> {
        // A response with no quotes counts as an error and throws ApiException2 carrying its
        // error.
        val quotes = priceResponse.quotes ?: throw ApiException2(null, priceResponse.getError(), null)
        // Fiat price is quote price times fiat.rate (2.5 at rate 4 gives 10.0); a missing price or
        // timestamp becomes zero.
        return quotes.map { quote ->
            HistoricalFiatPrice(
                walletName = assetShortName,
                fiatPrice = (quote.price ?: BigDecimal.ZERO).multiply(fiat.rate),
                fiatName = fiat.name,
                fiatSymbol = fiat.symbol,
                timestamp = quote.timestamp ?: 0L
            )
        }
    }
}
