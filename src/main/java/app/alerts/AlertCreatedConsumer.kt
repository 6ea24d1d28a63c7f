/*
 * Reacts to any selector state by pushing Unit to the model's navigate consumer, which dismisses
 * the sheet, then emitting AlertCreated.
 */
package app.alerts

import app.event.AlertEvent
import io.reactivex.rxjava3.functions.Consumer

class AlertCreatedConsumer<T>(
    private val presenter: AlertSelectorViewModel,
) : Consumer<AlertTypeSelectorState> {

    override fun accept(state: AlertTypeSelectorState) {
        presenter.navigate.accept(Unit)

        presenter.uiEvents.accept(AlertEvent.AlertCreated)
    }
}
