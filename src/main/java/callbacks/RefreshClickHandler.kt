package callbacks

import io.reactivex.rxjava3.core.Observable
import loading.LoadState
import mappers.SyncSwitchMapper
import zg.MarketPresenter

/**
 * The market list's retry: the list goes back to its placeholders and a sync of the markets is
 * asked for (as when none are stored); its outcome replaces the list through the sync's state.
 */
class RefreshClickHandler(private val presenter: MarketPresenter, private val kind: Int) : (Observable<Unit>) -> Observable<*> {

    override fun invoke(clicks: Observable<Unit>): Observable<*> = clicks
        .map { LoadState<List<market2.MarketEntity>>(isLoading = true) }
        .doOnNext(presenter.resultRelay::accept)
        .switchMap { SyncSwitchMapper(presenter, 13).apply(it).toObservable() }
        .doOnNext(presenter.resultRelay::accept)
}
