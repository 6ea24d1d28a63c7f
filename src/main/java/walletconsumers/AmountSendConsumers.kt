package walletconsumers

import app.exchange4.AmountSendPresenter
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer
import pmkit.sendCommand

/** Help: the view shows the send screen's help. [kind] 7: the amount-send screen. */
class HelpConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<Any> {
    override fun accept(click: Any) = sendCommand(presenter.dialogCommand, click)
}

/** The wallet's info as read again: it is selected again (notice, warning, balance). [kind] 10. */
class WalletDetailsConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<Wallet> {
    override fun accept(wallet: Wallet) = presenter.selectWallet(wallet)
}
