package app.handlers

import app.history.HistoryPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * The history list was scrolled: like every other touch of the screen, it is told on the
 * presenter's screenCommand (the screen closes what it has open, e.g. a tooltip).
 */
class PairConsumer(private val presenter: HistoryPresenter, private val kind: Int) : Consumer<Pair<Unit, Unit>> {

    override fun accept(value: Pair<Unit, Unit>) {
        presenter.screenCommand.accept(Unit)
    }
}
