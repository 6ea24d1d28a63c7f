package app.domain.interactors

import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity

/**
 * Creates the alert, then reloads the assets that have alerts; the created entity is returned
 * even though the reload runs first.
 */
suspend fun PendingState.createPriceAlert(contract: String, entity: NotificationEntity): PriceAlertItemEntity {
    val result = profileRepository.createPriceAlert(
        crypto.assetId, contract, entity
    )
    profileRepository.loadUsedAssets()
    return result
}
