/*
 * Pairs a list of historical fiat prices with a nullable market rate.
 */
package app.wallet.details

import app.market.MarketEntity
import app.pricing.HistoricalFiatPrice

class AssetPriceSnapshot(
    val pricesOneDay: List<HistoricalFiatPrice>,
    val rate: MarketEntity?
)
