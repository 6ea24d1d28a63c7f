package app.handlers

import app.history.FilterClickConsumer
import app.history.FilterClickMapper
import app.history.HistoryPresenter
import app.history.PrintStackTraceConsumer
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit
import logging.Logger

/**
 * The history's filter button: waits for the filters to be initialised (building them first when
 * they are not), then opens the activity filter. An earlier click still waiting is dropped. The
 * history's branch (kind 5) of the merged `app.cylevan.DispatchingHandler`.
 */
class ActionConsumer(private val presenter: HistoryPresenter, private val kind: Int) : Consumer<Unit> {

    override fun accept(value: Unit) {
        Logger.d("HistoryPm", "filterClickAction, waiting for filterInitializationRelay")
        presenter.pendingDisposable?.dispose()
        val initialized: Single<Boolean> = presenter.filterInitializationRelay.firstOrError()
        @Suppress("UNCHECKED_CAST")
        presenter.pendingDisposable = initialized
            .flatMap(FilterClickMapper<Boolean, Unit>(presenter) as io.reactivex.rxjava3.functions.Function<Boolean, Single<Unit>>)
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(FilterClickConsumer(presenter), PrintStackTraceConsumer)
    }
}
