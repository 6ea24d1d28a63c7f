package presentation

import app.exchange4.AmountSendPresenter
import io.reactivex.rxjava3.core.Observable
import pmkit.updateState

/** Retry after a connection error: the error is cleared and the wallet loaded again. [kind] 6: the amount-send screen. */
class RetryChain(private val presenter: AmountSendPresenter, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(clicks: Observable<Any>): Observable<*> = clicks.doOnNext {
        updateState(presenter.connectionErrorState, false)
        presenter.reloadWallet()
    }
}
