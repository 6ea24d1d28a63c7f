package memochains

import app.exchange4.AmountSendPresenter
import io.reactivex.rxjava3.core.Observable

/** The memo's clear button: the memo field is emptied (and with it the stored memo). [kind] 3: the amount-send screen. */
class MemoChain(private val presenter: AmountSendPresenter, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(clicks: Observable<Any>): Observable<*> =
        clicks.doOnNext { presenter.memoInput.textChanges.accept("") }
}
