package app.btc

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A Bitcoin send that failed, as the send's result (app.text.CriteriaRouter). */
class BtcFailureFunction : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
