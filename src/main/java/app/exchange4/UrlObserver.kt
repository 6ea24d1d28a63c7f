/*
 * Emits a UrlOpened UI event for each received URL; non-String input throws.
 */
package app.exchange4

import app.event.UiEvent
import app.util.ActionUtils

class UrlObserver<T : Any>(
    private val viewModel: AmountSendPresenter
) : mn.e_2<T> {

    override fun accept(url: T) {

        ActionUtils.emitValue(viewModel.uiEventRelay, UiEvent.UrlOpened(url as String))
    }
}
