/*
 * Writes the wallet's available balance as an AssetBalance row keyed by the current account id,
 * and runs the dao update on the IO dispatcher.
 */
package app.ripple.data

import app.ripple.AssetBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ripple.RippleWallet

class UpdateWalletState(
    private val gateway: RippleDataGateway,
    private val wallet: RippleWallet,
) {

    suspend operator fun invoke() {
        val keyId = gateway.currentAccountId()
        val dao = gateway.rippleWalletDao

        val avail = AssetBalance(keyId, wallet.id, wallet.sorting, wallet.lastSyncTime, wallet.assetId, wallet.availableBalance)

        withContext(Dispatchers.IO) {
            dao.updateWallet(avail)
        }
    }
}
