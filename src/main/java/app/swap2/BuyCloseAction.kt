/*
 * Sends a Unit event to the buy model's closeClicks when invoked.
 */
package app.swap2

import me.dmdev.rxpm.passTo

class BuyCloseAction(private val receiver: BuyFragment) : () -> Unit {
    override fun invoke() {
        Unit passTo receiver.presentationModel.closeClicks
    }
}
