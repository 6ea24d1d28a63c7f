package limitchains

import app.di11.StatisticsPresenter
import io.reactivex.rxjava3.core.Observable

/**
 * The statistics screen's set-limit clicks: each click asks for the limit screen and is logged
 * (StatisticsPresenter.SetLimitClickConsumer).
 */
class LimitClickChain(private val presenter: StatisticsPresenter) : (Observable<Unit>) -> Observable<*> {
    override fun invoke(clicks: Observable<Unit>): Observable<*> =
        clicks.doOnNext(StatisticsPresenter.SetLimitClickConsumer(presenter))
}
