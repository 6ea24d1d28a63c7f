package callbacks

import io.reactivex.rxjava3.core.Observable
import zg.MarketPresenter

/** The market's search button: each click is tracked and opens the search (SearchClickConsumer). */
class TitleClickHandler(private val presenter: MarketPresenter, private val kind: Int) : (Observable<Unit>) -> Observable<*> {

    override fun invoke(clicks: Observable<Unit>): Observable<*> =
        clicks.doOnNext(MarketPresenter.SearchClickConsumer(presenter))
}
