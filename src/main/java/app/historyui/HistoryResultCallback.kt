package app.historyui

import app.history.FilterCloseConsumer
import app.history.HistoryPresenter
import io.reactivex.rxjava3.core.Observable

/**
 * The chain of the history's close button: the screen goes back (FilterCloseConsumer). The
 * history's branch (kind 2) of the merged `MultiActionHandler`.
 */
class HistoryResultCallback(private val presenter: HistoryPresenter, private val kind: Int) :
    (Observable<Unit>) -> Observable<*> {

    override fun invoke(clicks: Observable<Unit>): Observable<*> = clicks.doOnNext(FilterCloseConsumer(presenter))
}
