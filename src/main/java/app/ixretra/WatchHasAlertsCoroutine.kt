package app.ixretra

/**
 * Producer step of watchHasAlerts: calls the price alerts gateway with false
 */
class WatchHasAlertsCoroutine(
    private val watcher: ValvoNorParamsWatcherUseCase
) {
    /**
     * Passes false to observeAlerts and discards whatever it returns.
     */
    suspend fun watchHasAlerts() {
        watcher.priceAlertsGateway.observeUsedAssets(false)
    }
}
