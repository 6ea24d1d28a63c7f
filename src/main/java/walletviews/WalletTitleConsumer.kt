package walletviews

import app.exchange4.AmountSendPresenter
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer
import pmkit.updateState

/** The selected wallet in the header (its name and balance). [kind] 9: the amount-send screen. */
class WalletTitleConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<Wallet> {
    override fun accept(wallet: Wallet) = updateState(presenter.headerState, wallet)
}
