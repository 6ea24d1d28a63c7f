/*
 * Acts as a Kotlin function object whose kind picks the behavior. Kind 0 returns its String
 * unchanged; any other kind reports whether a Wallet is a FixedFeeOption or CardanoToken.
 */
package wallet.create

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.wallet10.Wallet

class OptionFunction(
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> p1 as String
            else -> {
                val wallet = p1 as Wallet
                wallet is FixedFeeOption || wallet is CardanoToken
            }
        }
    }

}
