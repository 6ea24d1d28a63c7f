/*
 * Refreshes prices from the notification repository and saves them, returning the Cleared wallet
 * state.
 */
package app.wallet.sync

import app.api3.NotificationRepository
import app.wallet.state.WalletState
import logging.Logger

class ExchangeRateSyncer(private val priceGateway: NotificationRepository) {
    suspend fun syncExchangeRates(): WalletState {
        return try {
            val rates = priceGateway.refreshPrices()
            priceGateway.savePrices(rates)
            WalletState.Cleared
        } catch (e: Exception) {
            Logger.LoggerInstance.e(e, "Failed to sync rates")
            WalletState.Cleared
        }
    }
}
