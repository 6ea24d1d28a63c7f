package app.mainscreen

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.event.UiEvent
import app.functional.Consumer
import app.util.ActionUtils

class OnBalanceAlertsClick(val presenter: MainPresenter) : Consumer<Unit> {

    override fun accept(value: Unit) {
        // The UI event is posted before the analytics event is logged.
        ActionUtils.post(presenter.uiEventsRelay, UiEvent.AlertsClick)
        val event = DefaultAnalyticEvent("home_click_balance_alerts")
        (presenter.walletsInteractor.tracker as PriceAlertAnalyticsTracker).analytics.logEvent(event)
    }

}
