package domain

import app.api3.NotificationRepository
import app.pricing.HistoricalFiatPrice
import io.reactivex.rxjava3.core.Single
import period.ChartPeriod

/** A coin's price history over a period, from the rates service (the price gateway). */
class HistoryPriceInteractor(private val priceGateway: NotificationRepository) {
    fun getHistoryPrices(period: ChartPeriod, assetId: String): Single<List<HistoricalFiatPrice>> =
        priceGateway.observePriceHistory(period, assetId)

    /** [getHistoryPrices] under the name the wallet details' asset-info load calls (app.wallet.details.ObserveAssetDetailInfoCoroutine). */
    fun getPriceHistory(period: ChartPeriod, assetId: String): Single<List<HistoricalFiatPrice>> = getHistoryPrices(period, assetId)
}
