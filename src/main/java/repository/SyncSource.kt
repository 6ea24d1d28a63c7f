package repository

import app.wallet.state.WalletSyncState
import io.reactivex.rxjava3.core.Single

/** Starts a full sync of the app's data (app.wallet.mapping.SyncRepository: the sync manager's run). */
interface SyncSource {
    fun sync(): Single<WalletSyncState>
}
