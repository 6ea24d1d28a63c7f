/*
 * Creates a price alert on the backend for the current wallet and selected fiat currency, then
 * appends the mapped result to the cached alert list.
 */
package app.gateway

import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity
import common.ConfigState
import di2.AlertNotificationsRequestItem
import di2.CreatePriceAlertRequest

suspend fun PriceAlertsDataGateway.createPriceAlertCoroutine(
    assetId: String,
    targetPrice: String,
    notifications: NotificationEntity,
): PriceAlertItemEntity {
    val fiat = fiatCurrencyGateway.getSelectedFiatCurrency()
    val walletId = transactionRepository.getCurrentWalletId()
    val response = priceAlertApi.createPriceAlert(
        walletId = walletId,
        body = CreatePriceAlertRequest(
            assetId = assetId,
            targetPrice = targetPrice,
            fiat = fiat.code,
            notifications = AlertNotificationsRequestItem(push = notifications.push)
        )
    )
    val newItem = mapPriceAlert(response)
    // The cache changes only when a list is already stored under price_alerts; otherwise the new
    // alert is just returned, and the cast does not check element types.
    val currentList = pairStore.get("price_alerts") as? List<PriceAlertItemEntity>
    if (currentList != null) {
        val mutable = currentList.toMutableList()
        mutable.add(newItem)
        // A new list copy is published as SwapReady rather than mutating the stored one.
        pairStore.state("price_alerts").value = ConfigState.SwapReady(mutable)
    }
    return newItem
}
