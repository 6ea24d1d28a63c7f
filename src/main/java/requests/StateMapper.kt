package requests

import common.FeeState
import io.reactivex.rxjava3.functions.Function

/**
 * A load [component] made on request, put into the state it was asked with (app.exchange.MultiFunctionAdapter's
 * default kind): the loaded data, no longer loading.
 */
class StateMapper(private val state: FeeState<*>, private val component: RequestComponent) : Function<Any, FeeState<Any>> {
    override fun apply(loaded: Any): FeeState<Any> = FeeState(loaded, state.error, false)
}
