/*
 * Wraps each wallet in ViewState.Data and emits it into the view model's walletState flow.
 */
package app.wallet.details

import state.ViewState
import app.wallet10.Wallet
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel

class WalletForwarder(private val viewModel: WalletViewModel) {

    suspend operator fun invoke(wallet: Wallet) {
        viewModel.walletState.emit(ViewState.Data(wallet))
    }
}
