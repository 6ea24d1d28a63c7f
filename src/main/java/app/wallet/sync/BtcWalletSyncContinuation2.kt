/*
 * Records the current wall-clock time in milliseconds as the wallet address type's last sync time.
 */
package app.wallet.sync

import wallet.bitcoin2.BtcWallet

internal class BtcWalletSyncContinuation2(private val useCase: SyncBtcWalletUseCase, private val wallet: BtcWallet) {
    suspend fun run() {
        useCase.modernBtcGateway.updateLastSyncTime(System.currentTimeMillis(), wallet.addressType)
    }
}
