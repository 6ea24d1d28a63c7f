/*
 * On each Unit signal, emits a ConfirmTokenEvent for the PAPER_WALLET token, with the flag true,
 * on uiEvents.
 */
package app.elneren.confirm

import app.event.ConfirmTokenEvent
import app.state.Token as AppState
import io.reactivex.rxjava3.functions.Consumer

internal class PaperWalletRequestHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        presenter.uiEvents.accept(ConfirmTokenEvent(AppState.PAPER_WALLET, true))
    }
}
