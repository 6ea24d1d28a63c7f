/*
 * Wraps a transaction EvmResult in ConfigState.SwapReady; any other input fails the cast.
 */
package app.payment

import common.ConfigState
import common.EvmResult
import io.reactivex.rxjava3.functions.Function

internal object SuccessWrapper : Function<Any, Any> {
    override fun apply(it: Any): Any {
        return ConfigState.SwapReady(it as EvmResult<*>)
    }
}
