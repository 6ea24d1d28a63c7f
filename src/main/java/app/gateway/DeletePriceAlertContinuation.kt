/*
 * Deletes an alert on the backend for the current wallet and removes the mapped response from the
 * cached price_alerts list when one is stored.
 */
package app.gateway

import app.alerts2.PriceAlertItemEntity
import common.ConfigState

suspend fun PriceAlertsDataGateway.deletePriceAlertCoroutine(
    alertId: String
): PriceAlertItemEntity {
    val walletId = transactionRepository.getCurrentWalletId()
    val response = priceAlertApi.deletePriceAlert(walletId = walletId, id = alertId)
    val removedItem = mapPriceAlert(response)
    val currentList = pairStore.get("price_alerts") as? List<PriceAlertItemEntity>
    if (currentList != null) {
        val mutable = currentList.toMutableList()
        // remove uses equals, so the cached entry goes only if it equals the item mapped from the
        // response.
        mutable.remove(removedItem)
        pairStore.state("price_alerts").value = ConfigState.SwapReady(mutable)
    }
    return removedItem
}
