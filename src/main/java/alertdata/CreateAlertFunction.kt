package alertdata

import alerts.AlertHolder
import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity
import app.asset4.Asset
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.runBlocking

/** Creates the price alert for the picked asset at [targetPrice] through the alerts backend; runs on the caller's (IO) thread. */
class CreateAlertFunction(
    private val repository: AlertHolder.AlertRepository,
    private val targetPrice: String,
    private val condition: NotificationEntity,
) : Function<Asset, PriceAlertItemEntity> {
    override fun apply(asset: Asset): PriceAlertItemEntity =
        runBlocking { repository.gateway.createPriceAlert(asset.identifier, targetPrice, condition) }
}
