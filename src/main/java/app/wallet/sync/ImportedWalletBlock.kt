package app.wallet.sync

import app.ton2.ImportedWallet
import app.wallet.state.WalletState
import app.wallet10.Wallet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The imported wallet synced through its chain's syncer (SyncManager.syncWallet); its state. */
class ImportedWalletBlock(private val syncContext: SyncManager, private val wallet: ImportedWallet, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> WalletState {
    override suspend fun invoke(scope: CoroutineScope): WalletState = syncContext.syncWallet(wallet as Wallet)
}
