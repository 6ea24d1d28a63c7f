package app.history

import io.reactivex.rxjava3.functions.Action
import logging.Logger

/**
 * Run when the history opens without a start wallet: the filters are not initialised yet (the
 * filter button builds them first). The history's branch (kind 0) of app/history/FilterRelayTask.
 */
class HistoryPresenterActions(private val presenter: HistoryPresenter, private val kind: Int) : Action {

    override fun run() {
        presenter.filterInitializationRelay.accept(false)
        Logger.d("HistoryPm", "filterInitializationRelay = false")
    }
}
