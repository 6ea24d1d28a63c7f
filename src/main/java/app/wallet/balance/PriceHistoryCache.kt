/*
 * Serves price history per period for one asset at a time, answering repeats from memory and
 * otherwise fetching from the gateway; PriceHistoryCacheConsumer stores each successful fetch into
 * the cache.
 */
package app.wallet.balance

import app.alerts2.Period
import app.api3.NotificationRepository
import app.pricing.HistoricalFiatPrice
import io.reactivex.rxjava3.core.Single
import java.util.EnumMap

/** Memoizing price history source. */
class PriceHistoryCache constructor(
    private val priceGateway: NotificationRepository,
) {
    /**
     * Keyed by period; holds lists for the most recently requested asset id only.
     */
    val cache = EnumMap<Period, List<HistoricalFiatPrice>>(Period::class.java)

    /**
     * Asset id the cached lists belong to; null until the first request.
     */
    private var cachedAssetId: String? = null

    fun getPriceHistory(period: Period, assetId: String): Single<List<HistoricalFiatPrice>> {
        // A different asset id empties every cached period before the lookup, so nothing is reused
        // across assets.
        if (assetId != cachedAssetId) {
            cache.clear()
            cachedAssetId = assetId
        }
        val cached = cache[period]
        // Failed fetches store nothing, so the next request for that period fetches again.
        return if (cached != null) Single.just(cached)
        else priceGateway.observePriceHistory(period, assetId).doOnSuccess(PriceHistoryCacheConsumer(this, period))
    }
}
