/*
 * Turns each Unit signal into a SendSuccessEvent on the view model's uiEvents.
 */
package app.elneren.confirm

import app.event.ResultEvent
import io.reactivex.rxjava3.functions.Consumer

internal class NavigateBackHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        presenter.uiEvents.accept(ResultEvent.SendSuccessEvent)
    }
}
