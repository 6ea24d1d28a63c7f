package app.wallet.litecoin

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * Turns a failed send of [value] (a transaction receipt) into a failure value, so the send's
 * Single does not fail (app.sendlimit.ReceiptTransactionUseCase builds it with [kind] 1).
 */
class LtcLambdaAdapter(val value: Any?, val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
