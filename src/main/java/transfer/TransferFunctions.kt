package transfer

import app.exchange.approve.EthApproveExchangeUseCase
import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A step after a send; [kind] 5 (app.bits.CompositeHandler kind 3): the approve broadcast under the hash it got
 * (paired with its nonce) is posted to the backend through the use case's receipt poster, whose Single emits the
 * send's result.
 */
class TransferFunctions(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> {
        val hash = (value as Pair<*, *>).first as String
        val receipt = EthereumTxReceipt.withHash(first as EthereumTxReceipt, hash)
        return (second as EthApproveExchangeUseCase).postTransactionReceipt.postReceipt(receipt)
    }
}
