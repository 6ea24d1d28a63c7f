/*
 * Converts an outcome into config state: a success becomes SwapReady holding its value, and a
 * failure becomes EmptyResult holding its error.
 */
package app.core

import app.result.Outcome
import common.ConfigState
import io.reactivex.rxjava3.functions.Function

object ResultWrapMapper : Function<Outcome<*>, ConfigState<*>> {

    override fun apply(data: Outcome<*>): ConfigState<*> {
        val state: ConfigState<*> = when (data) {
            is Outcome.Success -> ConfigState.SwapReady(data.value)
            is Outcome.Failure -> ConfigState.EmptyResult(data.error)
        }
        return state
    }
}
