/*
 * Receives the resolved filter model, hands it to the filter interactor and only then sets the
 * initialization relay to true.
 */
package app.history

import app.filters.AllFiltersModel
import app.logging.Logger
import io.reactivex.rxjava3.functions.Consumer

class FilterInitConsumer(
    private val presenter: HistoryPresenter,
) : Consumer<AllFiltersModel> {

    override fun accept(it: AllFiltersModel) {
        presenter.activityFilterInteractor.setModel(it)
        Logger.d("HistoryPm", "filterInitializationRelay = true")
        // This runs after setModel, so anyone observing the relay finds the model already stored.
        presenter.filterInitializationRelay.accept(true)
    }
}
