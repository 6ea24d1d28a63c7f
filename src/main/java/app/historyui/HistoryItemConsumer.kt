package app.historyui

import app.history.HistoryPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Pull-to-refresh on the history: the list is read again from the stored transactions and the
 * filters (the spinner runs until the new content is there).
 */
class HistoryItemConsumer(private val presenter: HistoryPresenter, private val kind: Int) : Consumer<Unit> {

    override fun accept(value: Unit) {
        presenter.pendingDisposable?.dispose()
        presenter.subscribeToFilters()
    }
}
