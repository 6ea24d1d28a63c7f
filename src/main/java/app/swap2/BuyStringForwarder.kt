/*
 * Forwards a clicked link string into the presentation model's linkModel.linkClicks.
 */
package app.swap2

import presentation.accept

class BuyStringForwarder(private val receiver: BuyFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.presentationModel.linkModel.linkClicks.accept(p1)
    }
}
