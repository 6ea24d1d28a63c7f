package app.asset2

import app.market.MarketStats
import app.pricing.HistoricalFiatPrice

/** What the asset screen shows under its chart: the price history with the asset's market figures (app.asset2.PriceMarketZipper). */
sealed class DetailInfo {
    data class Market(val prices: List<HistoricalFiatPrice>, val stats: MarketStats?) : DetailInfo()
}
