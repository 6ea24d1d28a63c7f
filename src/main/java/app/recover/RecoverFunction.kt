package app.recover

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A Bitcoin Cash send that failed, as the send's result (app.text.CriteriaRouter). */
class RecoverFunction(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
