/*
 * Prints each received throwable's stack trace, then reports it to the presenter's actions as an
 * ErrorOccurred event.
 */
package app.assets.rx

import app.event.UiEvent
import reactive.Consumer

class ErrorConsumer<T : Any> (
    private val viewModel: ImportPresenter
): Consumer<T> {
    override fun accept(t: T) {
        val err = t as Throwable
        err.printStackTrace()
        viewModel.actions.accept(UiEvent.ErrorOccurred(err))
    }

}
