package transfer

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A send's result checked (app.wallet5.WalletHelper kind 6): a failure is raised as its error, a success gives its value. */
class ResultCheck private constructor() : Function<Any, Any> {
    override fun apply(result: Any): Any = when (result) {
        is EvmResult.EvmFailure<*> -> throw result.error
        is EvmResult.EvmSuccess<*> -> result.value ?: Unit
        else -> result
    }

    companion object {
        @JvmField
        val instance = ResultCheck()
    }
}
