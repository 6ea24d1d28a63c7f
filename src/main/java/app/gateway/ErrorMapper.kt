/*
 * Turns an error into a value: type 0 gives an empty Optional, and any other type gives a
 * TaskResult.Failure carrying the error.
 */
package app.gateway

import common.Optional
import app.core.TaskResult
import io.reactivex.rxjava3.functions.Function

class ErrorMapper(private val type: Int) : Function<Throwable, Any> {

    override fun apply(t: Throwable): Any {
        return when (type) {
            0 -> Optional<Any>(null)
            else -> TaskResult.Failure(t)
        }
    }
}
