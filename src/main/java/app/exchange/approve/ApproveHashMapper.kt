package app.exchange.approve

import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import result.EvmResult

/**
 * The hash the approve was broadcast under, with the nonce it used (app.bits.CompositeHandler kind 3), as
 * [ApproveTransactionBuilder] pairs the receipt with it; [wallet] is the paying wallet it was sent from.
 */
class ApproveHashMapper(
    private val wallet: EvmResult<*>,
    private val nonce: BigInteger
) : Function<Any, Any> {
    override fun apply(hash: Any): Any = Pair(hash as String, nonce)
}
