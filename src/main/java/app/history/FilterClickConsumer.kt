/*
 * Reacts to the filter button by logging a debug line, sending the presenter's screen command and
 * then dispatching the navigation message that opens the activity filter.
 */
package app.history

import app.logging.Logger
import app.navigation.AppNavigationMessage
import app.presentation.dispatch
import io.reactivex.rxjava3.functions.Consumer

class FilterClickConsumer(
    private val presenter: HistoryPresenter,
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        Logger.d("HistoryPm", "filterClickAction, navigate to AppNavigationMessage.ActivityFilterClick")
        // The screen command is sent before navigation, in the same order the other click
        // consumers use.
        presenter.screenCommand.accept(Unit)
        val event: AppNavigationMessage = AppNavigationMessage.ActivityFilterClick
        presenter.uiEvents
            .dispatch(event)
    }
}
