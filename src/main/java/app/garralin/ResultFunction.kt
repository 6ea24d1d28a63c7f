package app.garralin

import androidx.fragment.app.S_2
import logging.Logger
import app.navigation.setForwardTransition
import app.state2.FiatAmount
import session3.WalletKitDelegate

/**
 * Kind 0 maps any fiat amount to the dollar code 840; kind 1 applies a forward transition; others
 * log and clear the current request.
 */
class ResultFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when(kind) {
            0 -> {
                input as FiatAmount
                return "840"
            }
            1 -> {
                val item = input as S_2
                item.setForwardTransition()
                return item
            }
            else -> {
                val result = input as com.valtatix.walletkit.client.b_2.b_3
                Logger.e(result.a)
                // Clearing the current request lets a later one be handled.
                WalletKitDelegate.currentRequest = null
                return Unit
            }
        }
    }

}
