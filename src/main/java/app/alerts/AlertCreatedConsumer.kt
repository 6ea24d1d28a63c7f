package app.alerts

import app.base.emit
import app.event.AlertEvent
import app.presentation.send
import io.reactivex.rxjava3.functions.Consumer

/**
 * Emits navigation and then signals that an alert was created, regardless of state contents.
 */
class AlertCreatedConsumer<T>(
    private val presenter: AlertSelectorViewModel,
) : Consumer<AlertTypeSelectorState> {

    override fun accept(state: AlertTypeSelectorState) {
        presenter.navigate.emit()

        presenter.events.send(AlertEvent.AlertCreated)
    }
}
