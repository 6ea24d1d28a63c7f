/*
 * Writes a successfully fetched price list into PriceHistoryCache's shared map under its period,
 * replacing any earlier list for that period.
 */
package app.wallet.balance

import app.alerts2.Period
import app.pricing.HistoricalFiatPrice
import io.reactivex.rxjava3.functions.Consumer

internal class PriceHistoryCacheConsumer(
    private val cache: PriceHistoryCache,
    private val period: Period,
) : Consumer<List<HistoricalFiatPrice>> {
    override fun accept(it: List<HistoricalFiatPrice>) {
        cache.cache[period] = it
    }
}
