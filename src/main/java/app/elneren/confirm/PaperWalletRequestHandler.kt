package app.elneren.confirm

import app.util.ActionUtils
import app.event.ConfirmTokenEvent
import io.reactivex.rxjava3.functions.Consumer

internal class PaperWalletRequestHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Requests token confirmation for the paper-wallet state with the flag set to true.
        ActionUtils.send(presenter.eventSubject, ConfirmTokenEvent(AppState.PAPER_WALLET, true))
    }
}
