/*
 * Closes the presenter's navigation handle in response to a wallet sync update. Complete and
 * Refreshing states always close it. WalletSynced and WalletError close it only when their wallet
 * is the same as the update's wallet, and any other state does nothing.
 */
package app.asset2

import app.lifecycle.close

import app.wallet.state.WalletSyncState

import io.reactivex.rxjava3.functions.Consumer as e_2

class SyncProgressConsumer<T : Any>(private val presenter: AssetsViewModel) : e_2<T> {
    override fun accept(t: T) {
        val syncProgressWalletModel = t as SyncProgressWallet
        val state = syncProgressWalletModel.state
        val wallet = syncProgressWalletModel.wallet
        if (state is WalletSyncState.Complete || state is WalletSyncState.Refreshing) {
            close(presenter.navigationHandle)
        } else if (state is WalletSyncState.WalletSynced) {
            if (state.syncedWallet.isSameWallet(wallet)) {
                close(presenter.navigationHandle)
            }
        } else if (state is WalletSyncState.WalletError) {
            if (state.wallet.isSameWallet(wallet)) {
                close(presenter.navigationHandle)
            }
        }
    }
}
