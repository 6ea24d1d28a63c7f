/*
 * Handles each configuration state for the presenter. Non-ready states send an error message. A
 * ready model is pushed to the data subject when updateFilter accepts it, and starts a fresh item
 * load when clearFilter accepts it.
 */
package app.exchangedetails.presentation

import app.errors.ErrorMessage
import app.history.FilterRelayTask
import app.rx.send
import app.bundle.subscribeOnIoSingle
import common.ConfigState
import app.state.Optional
import app.backup2.TaskRunnable
import io.reactivex.rxjava3.functions.Consumer

class ModelStateHandler<T>(
    private val presenter: AlertController2<T, Any>
) : Consumer<ConfigState<*>> {

    override fun accept(model: ConfigState<*>) {
        if (model !is ConfigState.SwapReady<*>) {
            presenter.errors.send(ErrorMessage)
            return
        }
        val swapModel = model.model
        if (presenter.updateFilter.invoke(swapModel)) {
            presenter.dataSubject.accept(Optional(swapModel))
        }
        if (presenter.clearFilter.invoke(swapModel)) {
            // Disposing first keeps a single load alive; otherwise an older load could still run
            // its success and finally steps.
            presenter.disposable?.dispose()
            presenter.disposable = presenter.itemSource.invoke(swapModel)
                .flatMap(PriceConversionMapper(presenter))
                .subscribeOnIoSingle()
                .doOnSuccess { TaskRunnable(presenter, 1).run() }
                .doFinally(FilterRelayTask(presenter, 1))
                .subscribe(
                    PriceNullCheck,
                    ErrorNullCheck
                )
        }
    }

}
