/*
 * Combines a fiat price history with market statistics into a market detail info, as a BiFunction
 * that can zip two streams.
 */
package app.asset2

import app.common.Loadable
import app.market.MarketStats
import app.pricing.HistoricalFiatPrice
import io.reactivex.rxjava3.functions.BiFunction as b_2

object PriceMarketZipper : b_2<kotlin.collections.List<HistoricalFiatPrice>, Loadable<MarketStats>, DetailInfo> {

    override fun apply(
        price: kotlin.collections.List<HistoricalFiatPrice>,
        marketItem: Loadable<MarketStats>
    ): DetailInfo {
        // Only the Loadable's value is kept.
        return DetailInfo.Market(
            price,
            marketItem.value,
        )
    }
}
