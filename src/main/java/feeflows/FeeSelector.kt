package feeflows

import app.exchange4.AmountSendPresenter
import fees.FeeOption
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * The fee the user picked: the option itself, or its position in the offered list
 * (AmountSendPresenter.eventRelay); anything else picks nothing. [kind] 6: the amount-send screen.
 */
class FeeSelector(private val presenter: AmountSendPresenter, private val kind: Int) : Function<Any, Observable<FeeOption>> {
    override fun apply(selection: Any): Observable<FeeOption> = when (selection) {
        is FeeOption -> Observable.just(selection)
        is Int -> presenter.eventRelay.value.orEmpty().getOrNull(selection)?.let { Observable.just(it) } ?: Observable.empty()
        else -> Observable.empty()
    }
}
