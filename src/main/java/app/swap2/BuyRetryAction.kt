/*
 * When invoked, hides the soft keyboard of the receiving BuyFragment.
 */
package app.swap2

import app.media.hideKeyboard

class BuyRetryAction(private val receiver: BuyFragment) : () -> Unit {
    override fun invoke() {
        receiver.hideKeyboard()
    }
}
