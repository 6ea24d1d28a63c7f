/*
 * Handles a receive tap by logging analytics, then either opening receive for the wallet given or
 * sending navigation to the asset selector.
 */
package app.mainscreen

import app.alerts2.DefaultAnalyticEvent
import selector.AssetSelectorContract as AssetSelector
import app.common.Optional
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.event.UiEvent
import app.functional.Consumer
import app.wallet10.Wallet

class OnReceiveClick(private val presenter: MainPresenter) :
    Consumer<Optional<Wallet>> {

    override fun accept(walletOpt: Optional<Wallet>) {
        // Logged before the null check, so every tap is counted, with or without a wallet.
        val event = DefaultAnalyticEvent("home_click_receive")
        (presenter.walletsInteractor.tracker as PriceAlertAnalyticsTracker).analytics.logEvent(event)

        val wallet = walletOpt.value

        // With a wallet the event carries its id. Without one, navigationState gets the
        // RECEIVE_SCREEN caller for the asset selector.
        if (wallet != null) {
            presenter.uiEventsRelay.accept(UiEvent.ReceiveClicked(wallet.id))
        } else {
            presenter.navigationState.accept(AssetSelector.Caller.RECEIVE_SCREEN)
        }
    }

}
