/*
 * Publishes a non-empty list of status messages as the send store's fees, signalling the tip first
 * and then a send-screen confirm-token event; an empty list changes nothing.
 */
package app.exchange4

import app.event.SendEvent
import app.state.Token as Screen
import app.wallet.send.StatusMessage
import functions.Consumer
import app.relays.emit

class ListConsumer(
    val viewModel: AmountSendPresenter,
) : Consumer<List<StatusMessage>> {
    override fun accept(fees: List<StatusMessage>) {
        if (fees.isNotEmpty()) {
            viewModel.tipVisibleSubject.emit(Unit)
            viewModel.sendStore.fees.accept(fees)
            viewModel.eventSubject.emit(SendEvent.ConfirmEvent.ConfirmTokenEvent(Screen.SEND, false))
        }
    }
}
