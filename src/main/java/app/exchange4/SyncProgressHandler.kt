/*
 * Clears notice messages from the presenter's status list whenever wallet sync progress arrives.
 * Refreshing and Complete always clear them. A wallet error or a synced wallet clears them only
 * when that wallet matches the one held by the send store, and only the synced case also requests
 * a refresh.
 */
package app.exchange4

import app.wallet.state.WalletSyncState
import app.wallet.send.StatusMessage
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that handles wallet synchronization progress updates
 */
class SyncProgressHandler(private val presenter: AmountSendPresenter) : Consumer<WalletSyncState> {
    override fun accept(syncProgress: WalletSyncState) {
        // The list is read once, before any branch runs. If the relay holds no value yet, it
        // counts as empty, so clearing publishes an empty list.
        val currentErrorList = presenter.stateListRelay.value ?: emptyList()
        
        when (syncProgress) {
            is WalletSyncState.Complete, 
            WalletSyncState.Refreshing -> {
                // Remove all notice messages
                presenter.stateListRelay.accept(
                    currentErrorList.filterNot { it is StatusMessage.Notice }
                )
            }
            is WalletSyncState.WalletError -> {
                // An error for some other wallet leaves the notices as they are. A matching error
                // clears them but requests no refresh.
                if (syncProgress.wallet.matches(presenter.sendStore.get())) {
                    presenter.stateListRelay.accept(
                        currentErrorList.filterNot { it is StatusMessage.Notice }
                    )
                }
            }
            is WalletSyncState.WalletSynced -> {
                if (syncProgress.syncedWallet.matches(presenter.sendStore.get())) {
                    presenter.stateListRelay.accept(
                        currentErrorList.filterNot { it is StatusMessage.Notice }
                    )
                    // The refresh is sent only after the pruned list has been published.
                    presenter.refreshRelay.accept(Unit)
                }
            }
            else -> {}
        }
    }
}
