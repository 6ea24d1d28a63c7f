/*
 * Casts an Optional's value to an AdaWallet; the cast throws on any other value.
 */
package app.wallet.ada

import app.ada.FixedFeeOption as AdaWallet
import io.reactivex.rxjava3.functions.Function
import result.Optional

object AdaWalletFromPair : Function<Optional<*>, AdaWallet>
{
    override
    fun apply(pair: Optional<*>): AdaWallet = pair.value as AdaWallet
}
