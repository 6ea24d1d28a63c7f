package fallbacks

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A send that failed, as the send's result (app.wallet.balance.TxRequestMapper's DOGE branch, kind 2). */
class ErrorResultFunction(private val kind: Int = 0) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
