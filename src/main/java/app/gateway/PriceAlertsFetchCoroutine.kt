/*
 * Loads the current wallet's price alerts in a single request on the IO dispatcher and passes the
 * response to mapPriceAlertItems.
 */
package app.gateway

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Загрузка price-alerts кошелька и их обработка (корутина).
 */
suspend fun PriceAlertsDataGateway.priceAlertsFetchCoroutine() = withContext(Dispatchers.IO) {
    val selectedId = transactionRepository.getCurrentWalletId()
    // Only page 1 is requested, with up to 1000 alerts.
    val resp = priceAlertApi.getPriceAlerts(selectedId, page = 1, pageSize = 1000)
    mapPriceAlertItems(resp)
}
