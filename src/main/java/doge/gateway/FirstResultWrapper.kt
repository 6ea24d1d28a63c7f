package doge.gateway

import util.Optional
import io.reactivex.rxjava3.functions.Function as l_2

/**
 * RxJava function that wraps the first element of the emitted list (or
 * `null` for an empty list) into an [Optional].
 */
internal object FirstResultWrapper : l_2<List<Any?>, Optional<Any?>> {
    /**
     * Empty input gives an empty Optional instead of throwing, unlike the first() mappers.
     */
    override fun apply(responses: List<Any?>): Optional<Any?> =
        Optional(responses.firstOrNull())
}
