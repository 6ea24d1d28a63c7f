package app.steps

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** An XRP send that failed, as the send's result (app.text.CriteriaRouter). */
class FailureStep(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
