package app.domain.interactors

import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity

/**
 * Creates the alert, then refreshes the alert list so it shows up; the created entity is returned
 * even though the refresh runs first.
 */
suspend fun PriceAlertInteractor.createPriceAlert(contract: String, entity: NotificationEntity): PriceAlertItemEntity {
    val result = repository.createPriceAlert(
        token = contract, body = entity, crypto.assetId
    )
    repository.refreshAlerts()
    return result
}
