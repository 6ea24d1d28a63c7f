package app.wallet.sync

import wallet.bitcoin2.BtcWallet

class BtcWalletSyncContinuation2(private val useCase: CompletableHolder, private val wallet: BtcWallet) {
    suspend fun run() {
        // Records the current time as the last sync for this address type.
        useCase.syncTimeStore.saveLastSyncTime(System.currentTimeMillis(), wallet.addressType)
    }
}
