package callbacks

import io.reactivex.rxjava3.core.Observable
import loading.LoadState
import mappers.SyncSwitchMapper
import zg.MarketPresenter

/**
 * The market list's retry: the list goes back to its placeholders and the markets are loaded again
 * (as the sync does when it finds none); the outcome replaces the list. A newer retry replaces an
 * older one still running.
 */
class RefreshClickHandler(private val presenter: MarketPresenter, private val kind: Int) : (Observable<Unit>) -> Observable<*> {

    override fun invoke(clicks: Observable<Unit>): Observable<*> = clicks
        .map { LoadState<List<market2.MarketEntity>>(isLoading = true) }
        .doOnNext(presenter.resultRelay::accept)
        .switchMap { SyncSwitchMapper(presenter, 13).apply(it).toObservable() }
        .doOnNext(presenter.resultRelay::accept)
}
