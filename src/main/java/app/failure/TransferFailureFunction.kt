package app.failure

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A Dogecoin send that failed, as the send's result (app.text.CriteriaRouter). */
class TransferFailureFunction(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
