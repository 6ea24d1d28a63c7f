/*
 * Pairs the first wallet and amount Optionals for ChainedTransferMapper; a non-Optional input
 * throws on the cast.
 */
package app.payment

import common.Optional
import io.reactivex.rxjava3.functions.BiFunction

object WalletPairCombiner : BiFunction<Any, Any, Any> {

    override fun apply(
        sendWallet: Any, input: Any,
    ): Any {
        val wallet = sendWallet as Optional<*>
        val type = input as Optional<*>
        return Pair(wallet, type)
    }
}
