package app.results

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A TON send that failed, as the send's result (app.text.CriteriaRouter). */
class ResultFallback(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
