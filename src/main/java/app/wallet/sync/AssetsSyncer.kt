/*
 * Refreshes the asset list as the ASSETS category's syncer, reporting Cleared once the use case
 * finishes.
 */
package app.wallet.sync

import app.wallet.state.WalletState

/** The asset list (WalletRepository.Category.ASSETS). */
class AssetsSyncer(private val syncAssetsUseCase: SyncAssetsUseCase) : SyncManager.Syncer {
    override val category get() = WalletRepository.Category.ASSETS

    override suspend fun sync(): WalletState {
        syncAssetsUseCase()
        // Reached only when the use case returns without throwing.
        return WalletState.Cleared
    }
}
