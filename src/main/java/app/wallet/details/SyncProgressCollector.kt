/*
 * Reacts to wallet sync events for the details view model. Complete and Refreshing always signal
 * syncProgress. WalletSynced and WalletError act only when their wallet id matches getAssetId():
 * they first emit balance visibility (false after a sync, true after an error) and then signal
 * syncProgress. All other events are ignored.
 */
package app.wallet.details

import app.wallet.state.WalletSyncState
import app.wallet.state.WalletSyncState.Complete
import app.wallet.state.WalletSyncState.Refreshing
import app.wallet.state.WalletSyncState.WalletError
import app.wallet.state.WalletSyncState.WalletSynced
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel

class SyncProgressCollector(private val viewModel: WalletViewModel) {

    suspend operator fun invoke(state: WalletSyncState) {
        when {
            state is Complete || state is Refreshing -> viewModel.syncProgress.setValue(Unit)
            state is WalletSynced && state.syncedWallet.id() == viewModel.getAssetId() -> {
                viewModel.balanceVisibleState.emit(false)
                viewModel.syncProgress.setValue(Unit)
            }

            state is WalletError && state.wallet.id() == viewModel.getAssetId() -> {
                viewModel.balanceVisibleState.emit(true)
                viewModel.syncProgress.setValue(Unit)
            }
        }
    }
}
