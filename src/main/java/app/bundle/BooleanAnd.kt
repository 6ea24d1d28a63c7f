/*
 * ANDs two values cast to Boolean; a non-Boolean argument throws ClassCastException.
 */
package app.bundle

import io.reactivex.rxjava3.functions.BiFunction

object BooleanAnd : BiFunction<Any, Any, Any> {
    override fun apply(isCondition1: Any, isCondition2: Any) = isCondition1 as Boolean and (isCondition2 as Boolean)
}
