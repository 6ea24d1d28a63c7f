/*
 * Applies the calendar's range: stores it through the repository's setUpdatedDate, then sends Back
 * to close the screen.
 */
package app.home

import app.bundle.Optional
import app.event.UiEvent
import app.filter.FilterCalendarDateModel
import io.reactivex.rxjava3.functions.Consumer

class ScreenDataConsumer(
    private val viewModel: BalanceViewModel
) : Consumer<Optional<FilterCalendarDateModel>> {
    override fun accept(t: Optional<FilterCalendarDateModel>) {
        viewModel.repository.setUpdatedDate(t)
        viewModel.uiEvents.accept(UiEvent.Back)
    }
}
