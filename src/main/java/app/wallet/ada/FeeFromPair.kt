/*
 * Casts an Optional's value to a CardanoFee; other values make the cast throw.
 */
package app.wallet.ada

import app.alerts2.Fee
import io.reactivex.rxjava3.functions.Function
import result.Optional

object FeeFromPair : Function<Optional<*>, Fee.CardanoFee> {
    override fun apply(pair: Optional<*>): Fee.CardanoFee = pair.value as Fee.CardanoFee
}
