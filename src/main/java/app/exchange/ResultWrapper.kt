/*
 * Applies the mapper to the argument and wraps the result in a PinState.Verification.
 */
package app.exchange

import common.PinState
import functions.Function

class ResultWrapper<T : Any, R>(
    private val mapper: (T) -> Any
) : Function<T, Any> {

    override fun apply(arg: T): Any {
        return PinState.Verification(
            arg.let { mapper.invoke(it) }
        )
    }
}
