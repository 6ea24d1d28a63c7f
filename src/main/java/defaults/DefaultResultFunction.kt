package defaults

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A send that failed, as the send's result: EvmResult.EvmFailure with the error; [kind] names the send (1: TRC-20). */
class DefaultResultFunction(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
