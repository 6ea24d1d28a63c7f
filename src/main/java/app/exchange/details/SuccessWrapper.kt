package app.exchange.details

import common.ConfigState
import io.reactivex.rxjava3.functions.Function

/**
 * Applies the MappingFunction to a value and wraps the result in ConfigState.SwapReady.
 */
class SuccessWrapper(private val mapper: MappingFunction) : Function<Any, ConfigState<*>> {
    override fun apply(it: Any) = ConfigState.SwapReady(mapper(it))
}
