package mappers

import io.reactivex.rxjava3.functions.Function

/**
 * Pairs each value it maps with [value] (kind 7, app.flow.ChainFilter kind 1: the fetched family
 * name with the user's id, as the sync error report reads them).
 */
class ValueMapper(val value: Any?, val kind: Int) : Function<Any, Pair<Any, Any?>> {
    override fun apply(t: Any): Pair<Any, Any?> = Pair(t, value)
}
