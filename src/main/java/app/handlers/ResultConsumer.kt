package app.handlers

import app.history.HistoryPresenter
import io.reactivex.rxjava3.functions.Consumer

/** A touch of the history's timer row: told on the presenter's screenCommand, as every other touch. */
class ResultConsumer(private val presenter: HistoryPresenter, private val kind: Int) : Consumer<Unit> {

    override fun accept(value: Unit) {
        presenter.screenCommand.accept(Unit)
    }
}
