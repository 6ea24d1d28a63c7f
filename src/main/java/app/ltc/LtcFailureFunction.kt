package app.ltc

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A Litecoin send that failed, as the send's result (app.text.CriteriaRouter). */
class LtcFailureFunction(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
