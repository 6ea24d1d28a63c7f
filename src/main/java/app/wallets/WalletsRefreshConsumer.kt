package app.wallets

import common.Optional
import alerts2.AlertAction
import app.event.UiEvent
import app.models.CreateBalanceAlertModel
import commands.CommandUtils
import io.reactivex.rxjava3.functions.Consumer

class WalletsRefreshConsumer(private val viewModel: WalletsViewModel) : Consumer<CreateBalanceAlertModel> {
    /**
     * Publishes the model before dismissing, so the state is set before the screen closes and the
     * CREATE event is sent.
     */
    override fun accept(model: CreateBalanceAlertModel) {
        viewModel.walletsRelay.alertState.accept(Optional(model))
        CommandUtils.emit(viewModel.dismissCommand)

        viewModel.eventSink.accept(UiEvent.SelectionMade(AlertAction.CREATE))
    }
}
