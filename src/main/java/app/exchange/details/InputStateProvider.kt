package app.exchange.details

import app.exchange.jalveno.BaseTransferCriteria
import app.exchange3.TimerInputModel
import common.ConfigState
import io.reactivex.rxjava3.core.Observable

/**
 * The exchange details' refresh input (ExchangeDetailsPresenter.getRefreshAction): each quote
 * timer tick with the amount typed in the swap model, through AmountCombiner, so no amount gives
 * SwapIdle.
 */
class InputStateProvider<T : BaseTransferCriteria>(private val presenter: ExchangeDetailsPresenter<T>) :
    () -> Observable<ConfigState<TimerInputModel>> {

    override fun invoke(): Observable<ConfigState<TimerInputModel>> =
        Observable.combineLatest(
            presenter.tickEvents,
            presenter.scheduler.observeAmount(),
            ExchangeDetailsPresenter.AmountCombiner
        )
}
