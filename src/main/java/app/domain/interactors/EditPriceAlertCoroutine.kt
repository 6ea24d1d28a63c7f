/*
 * Updates the alert using item's id and the given id, then reloads used assets before returning
 * the update's result.
 */
package app.domain.interactors

import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity

suspend fun PendingState.editPriceAlertCoroutine(id: String, entity: NotificationEntity): PriceAlertItemEntity {
    // item must hold a value here, or !! throws.
    val action =profileRepository.updatePriceAlert(item.value!!.id,id,entity)
    profileRepository.loadUsedAssets()
    return action
}
