/*
 * Price state: empty before anything loads, or one day's prices with an optional conversion rate.
 */
package app.asset2

import app.pricing.HistoricalFiatPrice
import app.market.MarketEntity

sealed class AssetPricesState {
    object Empty: AssetPricesState()
    class Loaded(val pricesOneDay: List<HistoricalFiatPrice>, val conversionRate: MarketEntity?): AssetPricesState()
}
