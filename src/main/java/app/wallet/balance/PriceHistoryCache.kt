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
     * Keyed by period alone, so a cached list is returned for any asset id.
     */
    val cache = EnumMap<Period, List<HistoricalFiatPrice>>(Period::class.java)

    fun getPriceHistory(period: Period, assetId: String): Single<List<HistoricalFiatPrice>> {
        val cached = cache[period]
        // On a miss the result is stored only after a successful fetch; failures are not cached.
        return if (cached != null) Single.just(cached)
        else priceGateway.observePriceHistory(period, assetId).doOnSuccess(PriceHistoryCacheConsumer(this, period))
    }
}
