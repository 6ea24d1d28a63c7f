package app.flow

import io.reactivex.rxjava3.functions.Function

/**
 * Pairs each value with [value] (kind 1: the wallet with the fee amount; kind 14: the send's combined value with the
 * confirmed flag).
 */
class ResultMapFunction(private val value: Any?, private val kind: Int) : Function<Any, Pair<Any, Any?>> {
    override fun apply(o: Any): Pair<Any, Any?> = o to value
}
