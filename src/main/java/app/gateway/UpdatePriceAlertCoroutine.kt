/*
 * Updates a price alert's push setting for the current wallet and returns the alert mapped from
 * the reply.
 */
package app.gateway

import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity
import common.ConfigState
import di2.AlertNotificationsRequestItem
import di2.UpdatePriceAlertRequest

/**
 * The cached "price_alerts" list is replaced by a copy holding the new alert at the matching id's
 * position, only when a list is cached and that id is present.
 */
internal suspend fun PriceAlertsDataGateway.updatePriceAlertCoroutine(
    assetId: String,
    id: String,
    notification: NotificationEntity
) = (priceAlertApi.updatePriceAlert(
    transactionRepository.getCurrentWalletId(),
    assetId,
    UpdatePriceAlertRequest(id, AlertNotificationsRequestItem(notification.push))
).let { response -> mapPriceAlert(response) }.also { newAlert ->
    pairStore.get("price_alerts")?.let { alerts ->
        alerts.indexOfFirst { item -> item.id == newAlert.id }
            .takeIf { index -> index >= 0 }
            ?.let { index ->
                pairStore.state("price_alerts").value = ConfigState.SwapReady(
                    alerts.toMutableList().apply {
                        set(index, newAlert)
                    }
                )
            }
    }
})
