package app.defaults

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** An ERC-20 send that failed, as the send's result (app.text.CriteriaRouter). */
class DefaultResultFunction(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
