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
}
