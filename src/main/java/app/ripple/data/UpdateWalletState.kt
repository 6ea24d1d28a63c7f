package app.ripple.data

import app.ripple.AssetBalance
import app.ripple.RippleWalletUpdateSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ripple.RippleWallet

class UpdateWalletState(
    private val gateway: RippleDataGateway,
    private val wallet: RippleWallet,
) {

    suspend operator fun invoke() {
        val keyId = gateway.getKeyStore().currentAccountId()
        val dao = gateway.getBalanceService()

        // Only the available balance is stored, tied to the current key store account.
        val avail = AssetBalance(keyId, wallet.walletId(), wallet.assetId, wallet.availableBalance, wallet.sorting, wallet.lastSyncTime)

        // The balance write runs on the IO dispatcher regardless of the caller's context.
        withContext(Dispatchers.IO) {
            RippleWalletUpdateSuspend(dao, avail).invoke()
        }
    }
}
