/*
 * Handles a stream failure for the enable dialog by logging it, switching the loading indicator
 * off and emitting an ErrorOccurred event through the model.
 */
package app.oblato

import app.event.UiEvent
import app.logging.Logger
import io.reactivex.rxjava3.functions.Consumer

class OblaToErrorHandler(
    private val walletPm: OblaToViewModel
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.error(e)
        walletPm.loadingState.accept(false)
        walletPm.events.accept(UiEvent.ErrorOccurred(e))
    }
}
