package app.swap2

import dalralix.BuyEvent
import presentation.accept

/**
 * Passes adapter provider events on to the presentation model's provider clicks.
 */
class BuyStateForwarder(private val receiver: BuyFragment) : (BuyEvent) -> Unit {
    override fun invoke(p1: BuyEvent) {
        receiver.presentationModel.providerClicks.accept(p1)
    }

    /** The currency row's click (SelectCurrencyViewHolder): no kind picked, so the whole list. */
    operator fun invoke() = invoke(BuyEvent.ALL)

    /** The crypto row's click (app.backup.screen.ClickHandler kind 1): the coin list. */
    operator fun invoke(type: app.currency.CurrencyType) = invoke(BuyEvent.COINS)
}
