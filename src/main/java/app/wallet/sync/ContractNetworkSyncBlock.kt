package app.wallet.sync

import app.wallet.state.WalletState
import contracts.ContractNetworkWallet
import entity.SyncResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The contract network wallet's sync, in the contract part (SyncManager.contractSync); with [localOnly], only its local write. */
class ContractNetworkSyncBlock(
    private val syncContext: SyncManager,
    private val wallet: ContractNetworkWallet,
    private val localOnly: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> WalletState {
    override suspend fun invoke(scope: CoroutineScope): WalletState = if (localOnly) {
        syncContext.contractSync.storeLocal(wallet)
        SyncResult.WalletSynced(wallet)
    } else {
        syncContext.contractSync.syncOne(wallet)
    }
}
