/*
 * Handles header action taps from deleteRelay: NONE hides the keyboard and sends the
 * NoneActionClick navigation event, while every other type is ignored.
 */
package app.alertdetails

import alerts2.ActionType
import app.event.UiEvent
import io.reactivex.rxjava3.functions.Consumer

class ScreenStateConsumer(
    private val pm: AlertDetailsPm
) : Consumer<ActionType> {
    override fun accept(type: ActionType) {
        when (type) {
            ActionType.NONE -> {
                pm.notificationSignal.accept(Unit)
                pm.navigationCommand.accept(UiEvent.NoneActionClick)
            }
            else -> {
            }
        }
    }
}
