/*
 * Maps any error to an EmptyResult state that carries it, so the stream continues without an
 * error.
 */
package app.core

import common.ConfigState
import io.reactivex.rxjava3.functions.Function

object ErrorToResultMapper : Function<Throwable, ConfigState<*>> {

    override fun apply(error: Throwable): ConfigState<*> {
        return ConfigState.EmptyResult(error)
    }
}
