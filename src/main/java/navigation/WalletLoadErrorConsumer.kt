package navigation

import app.exchange4.AmountSendPresenter
import io.reactivex.rxjava3.functions.Consumer

/** A wallet that could not be loaded: the screen shows the error (offline, or a message). [kind] 8: the amount-send screen. */
class WalletLoadErrorConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = presenter.handleError(error)
}
