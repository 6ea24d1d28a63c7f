/*
 * Handles a balance alerts tap by emitting UiEvent.AlertsClick to the presenter's UI relay, then
 * logging an analytics event.
 */
package app.mainscreen

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.event.UiEvent
import app.functional.Consumer

class OnBalanceAlertsClick(val presenter: MainPresenter) : Consumer<Unit> {

    override fun accept(value: Unit) {
        presenter.uiEventsRelay.accept(UiEvent.AlertsClick)
        // The tracker is cast to PriceAlertAnalyticsTracker to reach its analytics; a tracker of
        // another type throws here, after the click event was already sent.
        val event = DefaultAnalyticEvent("home_click_balance_alerts")
        (presenter.walletsInteractor.tracker as PriceAlertAnalyticsTracker).analytics.logEvent(event)
    }

}
