package app.gateway

import app.alerts2.PriceAlertItemEntity
import common.ConfigState

suspend fun PriceAlertsDataGateway.deletePriceAlert(
    alertId: String
): PriceAlertItemEntity {
    val walletId = transactionRepository.getCurrentWalletId()
    val response = priceAlertApi.deletePriceAlert(walletId = walletId, alertId = alertId)
    val removedItem = response.toPriceAlertItem()
    // Removal relies on equality between the response item and the cached item; if they differ,
    // the cache keeps the alert.
    val currentList = pairStore.get("price_alerts") as? List<PriceAlertItemEntity>
    if (currentList != null) {
        val mutable = currentList.toMutableList()
        mutable.remove(removedItem)
        pairStore.getState("price_alerts").value = ConfigState.SwapReady(mutable)
    }
    return removedItem
}
