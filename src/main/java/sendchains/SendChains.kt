package sendchains

import app.exchange4.AmountSendPresenter
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import pmkit.sendCommand

// The amount-send screen's (AmountSendPresenter's) steps of this package; each kind number is the one its caller gives.

/** Copy: the entered address goes to the view, which puts it on the clipboard. [kind] 17. */
class CopyConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<Any> {
    override fun accept(click: Any) = sendCommand(presenter.messageCommand, presenter.sendStore.addressText.value.orEmpty())
}

/** Open: the selected wallet, once, after [opener] has asked for its screen. [kind] 3. */
class OpenScreenMapper(
    private val kind: Int,
    private val presenter: AmountSendPresenter,
    private val opener: Consumer<Wallet>
) : Function<Any, Observable<Wallet>> {
    override fun apply(click: Any): Observable<Wallet> = presenter.sendStore.wallet.take(1).doOnNext(opener)
}

/** Refresh: the fee options and the wallet's data are loaded again. [kind] 6. */
class RefreshChain(private val presenter: AmountSendPresenter, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(clicks: Observable<Any>): Observable<*> = clicks.doOnNext { presenter.refreshRelay.accept(Unit) }
}

/** A scanned code's text goes into the address field (formatted there). [kind] 12. */
class ScanResultHandler(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) = presenter.addressInput.textChanges.accept(result.toString())
}

/** A send that failed: the error is shown (offline, or a message). [kind] 11. */
class SendErrorConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = presenter.handleError(error)
}

/** The token notice's button: opens the wallet of the coin that pays the token's fees. [kind] 4. */
class TokenChain(private val presenter: AmountSendPresenter, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(clicks: Observable<Any>): Observable<*> = clicks.doOnNext {
        presenter.sendStore.wallet.value?.let { sendCommand(presenter.openScreenCommand, it.networkInfo) }
    }
}
