/*
 * Reacts to each wallet sync state. Start and per-wallet sync states are ignored, and completion
 * and refresh hide the loading indicator. Wallet errors are only printed, while general errors are
 * printed and then shown. Completion also shows a status-error snackbar when its error request
 * lists any items.
 */
package app.mainscreen

import io.noone.androidwallet.R
import app.functional.Consumer
import app.util.EventUtils
import app.wallet.state.WalletSyncState

class SyncStateHandler(private val presenter: MainPresenter) : Consumer<WalletSyncState> {

    override fun accept(state: WalletSyncState) {
        when (state) {
            is WalletSyncState.WalletsStart, is WalletSyncState.WalletSynced -> Unit

            is WalletSyncState.Complete -> {
                val errorRequest = state.errorRequest
                // A null errorRequest and one with no items are both treated as success, so no
                // snackbar appears.
                if (errorRequest != null && errorRequest.items.isNotEmpty()) {
                    presenter.snackbarCommand.accept(presenter.resourcesRepository.getString(R.string.status_error))
                }
                // Runs whether or not the snackbar was shown, so loading ends on every completion.
                EventUtils.fire(presenter.hideLoadingEvent)
            }

            is WalletSyncState.Refreshing -> EventUtils.fire(presenter.hideLoadingEvent)

            is WalletSyncState.WalletError -> state.error.printStackTrace()

            is WalletSyncState.Error -> {
                // Printed for every Error subtype before it is shown to the user.
                state.error.printStackTrace()
                when (state) {
                    is WalletSyncState.Error.FiatError -> presenter.snackbarCommand.accept(
                        presenter.resourcesRepository.getString(R.string.err_empty_coin_rates)
                    )

                    else -> {

                        // Any error other than a missing fiat rate becomes a dialog message
                        // through the presenter's errorHandler.
                        presenter.dialogState.accept(presenter.errorHandler.toMessage(state.error))
                    }
                }
            }

            else -> Unit
        }
    }

}
