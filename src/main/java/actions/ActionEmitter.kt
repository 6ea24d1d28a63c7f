/*
 * Ignores the event's contents and resets the view model's provider options to empty on every
 * event.
 */
package actions

import events.EventItem
import functions.Consumer
import app.exchange.ui2.ProviderState

internal class ActionEmitter<T>(val viewModel: ExchangeViewModel) : Consumer<EventItem> {
    override fun accept(event: EventItem) {
        viewModel.optionsSubject.accept(ProviderState.ProviderStateEmpty)
    }
}
