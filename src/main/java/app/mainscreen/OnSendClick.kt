/*
 * Handles a send tap for the wallet in the Optional by logging analytics and emitting SendClicked.
 */
package app.mainscreen

import app.alerts2.DefaultAnalyticEvent
import app.common.Optional
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.event.UiEvent
import app.functional.Consumer
import app.wallet10.Wallet

class OnSendClick(private val presenter: MainPresenter) :
    Consumer<Optional<Wallet>> {

    override fun accept(walletOpt: Optional<Wallet>) {
        // An empty Optional does nothing: neither the analytics event nor SendClicked is sent,
        // unlike the receive tap.
        walletOpt.value?.apply {
            val event = DefaultAnalyticEvent("home_click_send")
            (presenter.walletsInteractor.tracker as PriceAlertAnalyticsTracker).analytics.logEvent(event)

            // id is the wallet's, reached through apply; the second argument is passed as null.
            presenter.uiEventsRelay.accept(UiEvent.SendClicked(id, null))
        }
    }

}
