package app.wallet.sync

import io.reactivex.rxjava3.core.Observable

/** Syncs a wallet (app.core.EventHandler's apply: the settings' wallet). */
open class WalletSyncInteractor(val repository: WalletSyncRepository)

/** Syncs the wallet with the given id; emits its state as the sync goes. */
interface WalletSyncRepository {
    fun sync(walletId: String): Observable<*>
}
