package app.btc

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** The Bitcoin send's fallback (app.text.CriteriaRouter): an error of the send becomes a failed result, so the send's Single gives a value instead of failing. */
class BtcFailureFunction : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
