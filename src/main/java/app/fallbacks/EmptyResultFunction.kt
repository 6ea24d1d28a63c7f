package app.fallbacks

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A jetton send that failed, as the send's result (app.text.CriteriaRouter). */
class EmptyResultFunction : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
