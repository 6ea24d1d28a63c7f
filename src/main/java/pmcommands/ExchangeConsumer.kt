package pmcommands

import app.exchange4.AmountSendPresenter
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer
import pmkit.sendCommand

/** Opens the exchange of [Wallet] (the view acts on the screen command). [kind] 13: the amount-send screen. */
class ExchangeConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<Wallet> {
    override fun accept(wallet: Wallet) = sendCommand(presenter.openScreenCommand, wallet)
}
