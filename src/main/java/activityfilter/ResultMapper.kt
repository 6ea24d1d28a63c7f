/*
 * Turns the current date filter into TitleShown with its title, which the fragment opens as a
 * calendar, or into Back when no date filter is set.
 */
package activityfilter

import app.event.UiEvent
import filter.FilterDateParameterData as DateFilterParameterData
import io.reactivex.rxjava3.functions.Function
import optional.Optional

object ResultMapper : Function<Optional<DateFilterParameterData>, UiEvent> {
    override fun apply(it: Optional<DateFilterParameterData>): UiEvent {
        return if (it.present) {
            UiEvent.TitleShown(it.value!!.title)
        } else {
            UiEvent.Back
        }
    }
}
