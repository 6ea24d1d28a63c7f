/*
 * Handles a statistics tap by emitting UiEvent.StatisticClick to the presenter's UI relay, then
 * logging an analytics event.
 */
package app.mainscreen

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.event.UiEvent
import app.functional.Consumer

class OnStatisticsClick(val presenter: MainPresenter) : Consumer<Unit> {

    override fun accept(value: Unit) {
        presenter.uiEventsRelay.accept(UiEvent.StatisticClick)
        // Logged after the click event is sent, so a failed tracker cast leaves the click already
        // delivered.
        val event = DefaultAnalyticEvent("home_click_statistics")
        (presenter.walletsInteractor.tracker as PriceAlertAnalyticsTracker).analytics.logEvent(event)
    }

}
