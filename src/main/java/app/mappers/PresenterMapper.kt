package app.mappers

import app.history.HistoryPresenter
import io.reactivex.rxjava3.functions.Function

/** The history's timer row touch, passed on as it is (ResultConsumer tells it to the screen). */
class PresenterMapper(private val presenter: HistoryPresenter, private val kind: Int) : Function<Unit, Unit> {

    override fun apply(value: Unit): Unit = value
}
