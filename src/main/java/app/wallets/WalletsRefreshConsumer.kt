/*
 * Finishes a wallet selection, which WalletsViewModel feeds it from fee-field events: it stores
 * the model in the relay's alertState, sends the dismiss command, then emits a CREATE selection
 * event.
 */
package app.wallets

import results.Optional
import alerts.AlertSelection as AlertAction
import app.event.UiEvent
import app.models.CreateBalanceAlertModel
import functions.Consumer

class WalletsRefreshConsumer(private val viewModel: WalletsViewModel) : Consumer<CreateBalanceAlertModel> {
    override fun accept(model: CreateBalanceAlertModel) {
        viewModel.walletsRelay.alertState.accept(Optional(model))
        viewModel.sendCommand(viewModel.dismissCommand, Unit)

        viewModel.eventSink.accept(UiEvent.SelectionMade(AlertAction.CREATE))
    }
}
