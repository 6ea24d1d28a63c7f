package app.domain.interactors

import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity

/**
 * Creates the alert, then refreshes the alert list so it shows up; the created entity is returned
 * even though the refresh runs first.
 */
suspend fun PendingState.createPriceAlert(contract: String, entity: NotificationEntity): PriceAlertItemEntity {
    val result = profileRepository.createPriceAlert(
        crypto.assetId, contract, entity
    )
    profileRepository.loadUsedAssets()
    return result
}
