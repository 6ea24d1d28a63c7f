package app.wallet.sync

import app.ton2.ImportedWallet
import app.wallet.state.WalletState
import app.wallet10.Wallet
import entity.SyncResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The imported wallet synced through its chain's syncer (SyncManager.syncWallet); saved when synced. */
class ImportedWalletBlock(private val syncContext: SyncManager, private val wallet: ImportedWallet, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> SyncResult {
    override suspend fun invoke(scope: CoroutineScope): SyncResult =
        when (val state = syncContext.syncWallet(wallet as Wallet)) {
            is WalletState.WalletFailure -> SyncResult.Failed(wallet, state.error)
            else -> {
                syncContext.markSynced(wallet)
                SyncResult.WalletSynced(wallet)
            }
        }
}
