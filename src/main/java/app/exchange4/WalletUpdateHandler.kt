/*
 * A wallet emission triggers the presenter's reloadWallet, ignoring which wallet it is; a status
 * list becomes a MessageBundle through its pendingError.
 */
package app.exchange4

import app.wallet.send.MessageBundle
import app.wallet.send.StatusMessage
import app.wallet10.Wallet

class WalletUpdateHandler(
    private val viewModel: AmountSendPresenter
) : mn.l_2<List<StatusMessage>, MessageBundle>, mn.e_2<Wallet> {

    override fun accept(t: Wallet) {
        viewModel.reloadWallet()
    }

    override fun apply(t: List<StatusMessage>): MessageBundle {

        return viewModel.pendingError.buildMessages(t)
    }
}
