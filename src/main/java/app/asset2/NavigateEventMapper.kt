package app.asset2

import app.details.AssetDetails
import app.screens.NavigationEvent
import io.reactivex.rxjava3.functions.Function
import ui.fragment.Message

/** The details to open become the event that opens them. */
object NavigateEventMapper : Function<Any, Message> {
    override fun apply(value: Any): Message = NavigationEvent.OpenDetails(value as AssetDetails)
}
