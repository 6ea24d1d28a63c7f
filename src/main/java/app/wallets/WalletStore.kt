package app.wallets

import app.shimmer.CollectionUtils
import app.wallet.state.Requests
import app.wallet.sync.SyncManager
import app.wallet10.Wallet

/** Where the asset screen asks for a wallet to be synced again (its balances and history). */
class WalletStore(private val syncManager: SyncManager) {
    fun requestSync(wallet: Wallet) {
        syncManager.requestSync(Requests.WalletRequest(Requests().apply {
            addWallets(CollectionUtils.wrapSingleton(wallet), false)
            balances = true
        }))
    }
}
