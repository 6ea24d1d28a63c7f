package app.historyui

import app.alerts.model.TransactionItem
import app.history.AssetClickConsumer
import app.history.HistoryPresenter
import io.reactivex.rxjava3.core.Observable

/**
 * The chain of the history's transaction clicks: each tapped transaction is opened
 * (AssetClickConsumer). The history's branch (kind 2) of the merged `MultiEventHandler`.
 */
class HistoryActionCallback(private val presenter: HistoryPresenter, private val kind: Int) :
    (Observable<TransactionItem>) -> Observable<*> {

    override fun invoke(clicks: Observable<TransactionItem>): Observable<*> = clicks.doOnNext(AssetClickConsumer(presenter))
}
