/*
 * Wraps each received boolean in a UiEvent.ToggleState and emits it on the view model's events
 * stream.
 */
package app.cylevan

import app.event.UiEvent
import functions.Consumer
import app.relays.emit

class ToggleEventEmitter<T>(val viewModel: SendViewModel) : Consumer<Boolean> {
    override fun accept(enabled: Boolean) {
        viewModel.events.emit(UiEvent.ToggleState(enabled))
    }
}
