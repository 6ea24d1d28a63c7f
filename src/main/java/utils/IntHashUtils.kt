package utils

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A send that failed ([kind] 2: the Cardano token send, app.balance2.CardanoSignedTransferMapper) as a failed result carrying its error. */
class IntHashUtils(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
