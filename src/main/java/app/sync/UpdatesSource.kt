package app.sync

import app.wallet.state.WalletSyncState
import app.wallet.sync.SyncManager
import io.reactivex.rxjava3.core.Observable

/** The wallet sync's events, as the asset screen follows them to show a wallet again once it synced. */
class UpdatesSource(private val syncManager: SyncManager) {
    fun observe(): Observable<WalletSyncState> = syncManager.syncEvents()
}
