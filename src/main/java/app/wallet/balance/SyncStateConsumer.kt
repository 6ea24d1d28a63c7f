package app.wallet.balance

import app.event.UiEvent
import app.model2.Outcome
import app.navigation.BaseWalletViewModel
import app.popup.AlertMessage
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/**
 * A purchase update of the socket on the main screen (BaseWalletViewModel's purchase stream): the
 * purchase's row becomes a popup, its title and status; a tap on it opens the purchase
 * (UiEvent.TransactionClick, handled by MainActivity). An update without a stored purchase shows nothing.
 */
class SyncStateConsumer(private val viewModel: BaseWalletViewModel) : Consumer<Pair<UiEvent.TransactionClick?, Outcome.Empty>> {
    override fun accept(purchase: Pair<UiEvent.TransactionClick?, Outcome.Empty>) {
        val click = purchase.first ?: return
        val row = click.baseTxViewModel
        viewModel.toastNotifier.toastEvents.accept(
            AlertMessage.ActionAlert(row.title, row.status.text, null, null, click, null, true)
        )
    }
}

/** A failed purchase stream is logged (the main screen goes on without its popups). */
object SyncErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.e(error)
    }
}
