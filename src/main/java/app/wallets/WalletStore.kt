package app.wallets

import app.shimmer.CollectionUtils
import app.wallet.state.Requests
import app.wallet.sync.SyncManager
import app.wallet10.Wallet
import app.domain.interactors.Resource
import com.jakewharton.rxrelay3.BehaviorRelay

/** Where the asset screen asks for a wallet to be synced again (its balances and history). */
class WalletStore(private val syncManager: SyncManager) {
    /** The asset screen's wallet once known (DispatchingHandler kind 3 seeds it). */
    val walletState: BehaviorRelay<Resource<Wallet>> = BehaviorRelay.create()

    /** Whether the wallet is known already; a later seed then leaves it as it is. */
    val loaded: Boolean get() = walletState.hasValue()

    fun requestSync(wallet: Wallet) {
        syncManager.requestSync(Requests.WalletRequest(Requests().apply {
            addWallets(CollectionUtils.wrapSingleton(wallet), false)
            balances = true
        }))
    }
}
