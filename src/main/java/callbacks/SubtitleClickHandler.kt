package callbacks

import io.reactivex.rxjava3.core.Observable
import zg.MarketPresenter

/** The market's cancel button: each click closes the search (CloseSearchConsumer). */
class SubtitleClickHandler(private val presenter: MarketPresenter, private val kind: Int) : (Observable<Unit>) -> Observable<*> {

    override fun invoke(clicks: Observable<Unit>): Observable<*> =
        clicks.doOnNext(MarketPresenter.CloseSearchConsumer(presenter))
}
