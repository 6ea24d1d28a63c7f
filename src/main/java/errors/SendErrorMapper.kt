package errors

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A send that failed, as the send's result (EvmResult.EvmFailure with the error); [kind] names the chain's send that uses it. */
class SendErrorMapper(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
