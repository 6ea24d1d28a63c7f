package app.failure

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** The Dogecoin send's fallback (app.text.CriteriaRouter; [kind] tells the router's lambdas apart): an error of the send becomes a failed result, so the send's Single gives a value instead of failing. */
class TransferFailureFunction(val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
