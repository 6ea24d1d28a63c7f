package app.fallback

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** An EVM coin send that failed, as the send's result (app.text.CriteriaRouter). */
class FallbackFunction(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
