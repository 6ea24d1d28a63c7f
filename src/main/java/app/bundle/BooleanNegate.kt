/*
 * Negates a value cast to Boolean; non-Boolean input throws ClassCastException.
 */
package app.bundle

import io.reactivex.rxjava3.functions.Function

object BooleanNegate : Function<Any, Any> {
    override fun apply(it: Any) = !(it as Boolean)
}
