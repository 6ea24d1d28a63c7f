/*
 * Turns any throwable into ConfigState.EmptyResult carrying it, for use in onErrorReturn.
 */
package app.exchange.details

import common.ConfigState
import io.reactivex.rxjava3.functions.Function

class ErrorResultMapper : Function<Throwable, ConfigState<*>> {
    override fun apply(it: Throwable) = ConfigState.EmptyResult(it)
}
