/*
 * Deletes the current item's price alert by id, reloads the used assets, then returns the deletion
 * result.
 */
package app.domain.interactors

import app.alerts2.PriceAlertItemEntity

suspend fun PendingState.deletePriceAlert(): PriceAlertItemEntity {
    val result = profileRepository.deletePriceAlert(
        item.value!!.id
    )
    profileRepository.loadUsedAssets()
    return result
}
