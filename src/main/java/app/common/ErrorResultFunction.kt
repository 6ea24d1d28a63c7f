package app.common

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** An ADA send that failed, as the send's result (app.text.CriteriaRouter). */
class ErrorResultFunction(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
