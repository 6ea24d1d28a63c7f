/*
 * Converts stored asset prices into PriceData for a given fiat currency. It keeps the stored price
 * as usdPrice and its product with fiat.rate() as price, so a price of 10 at rate 0.9 gives 9.
 */
package app.mapper

import currency.FiatCurrency
import db.AssetPrice
import price.PriceData

object RateMapper {
    fun toRates(rates: List<AssetPrice>, fiat: FiatCurrency): ArrayList<PriceData> {
        return rates.mapTo(ArrayList<PriceData>(rates.size)) { rate ->
            PriceData(
                assetId = rate.id,
                fiatSymbol = fiat.symbol(),
                fiatText = fiat.code(),
                price = rate.price.multiply(fiat.rate()),
                shortName = rate.shortName,
                usdPrice = rate.price,
            )
        }
    }
}
