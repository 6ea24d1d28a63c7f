/*
 * Closing the filter sends the presenter's screen command and then dispatches a Back navigation
 * message, in that order.
 */
package app.history

import app.navigation.AppNavigationMessage
import app.presentation.dispatch
import io.reactivex.rxjava3.functions.Consumer

class FilterCloseConsumer(
    private val presenter: HistoryPresenter,
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        presenter.screenCommand.accept(Unit)
        val event: AppNavigationMessage = AppNavigationMessage.Back
        presenter.uiEvents
            .dispatch(event)
    }
}
