package app.elneren.confirm

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/** After a completed send (StateResultHandler): the wallet is synced again, so its balance shows what the send took. */
internal class CompletionResultHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<Wallet> {
    override fun accept(wallet: Wallet) {
        presenter.balanceFormatter.syncWallet(wallet)
    }
}
