/*
 * Handles three unrelated inputs, chosen by kind. Kind 0 maps a FiatAmount to the code "840";
 * FiatListPresenter.FiatModelMapper uses it to produce the selected id. Kind 1 applies slide
 * animations to a FragmentTransaction and returns it for chaining. Other kinds log a wallet-kit
 * error and return Unit.
 */
package app.garralin

import androidx.fragment.app.FragmentTransaction
import app.logging.Logger
import navigation.applySlideAnimations
import app.state2.FiatAmount
import session3.WalletKitDelegate

class ResultFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when(kind) {
            0 -> {
                input as FiatAmount
                return "840"
            }
            1 -> {
                val item = input as FragmentTransaction
                item.applySlideAnimations()
                return item
            }
            else -> {
                val result = input as com.reown.walletkit.client.Wallet.Model.Error
                Logger.e(result.throwable)
                // Clears the stored pending request once the error is logged, so the failed
                // request is no longer held.
                WalletKitDelegate.pendingRequest = null
                return Unit
            }
        }
    }

}
