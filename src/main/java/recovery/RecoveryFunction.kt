package recovery

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A TRX send that failed, as the send's result: EvmResult.EvmFailure with the error (TxRequestMapper's Tron branch). */
class RecoveryFunction : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
