package app.wallet.sync

import logging.Logger

/**
 * Runs a wallet's price step of a sync; as in the first-commit sync use case of XDC (SyncWalletCoroutine), a failed
 * price is only logged and does not fail the wallet.
 */
internal suspend fun priceStep(step: suspend () -> Unit) {
    try {
        step()
    } catch (e: Exception) {
        Logger.e(e)
    }
}
