/*
 * On confirmation, pushes UiEvent.OptionalTitle with a null title to eventRelay, which is not
 * uiEventsRelay.
 */
package app.mainscreen

import app.event.UiEvent
import app.functional.Consumer

class OnBalanceAlertsConfirmed(private val presenter: MainPresenter) :
    Consumer<Unit> {

    override fun accept(value: Unit) {
        presenter.eventRelay.accept(UiEvent.OptionalTitle(null))
    }

}
