/*
 * Wraps the first list item in an Optional, so an empty list gives an empty Optional instead of
 * throwing.
 */
package app.gateway

import common.Optional
import io.reactivex.rxjava3.functions.Function

class OptionalFirstMapper : Function<List<*>, Any> {
    override fun apply(items: List<*>): Any = Optional(items.firstOrNull())

    companion object {
        @JvmField
        val instance = OptionalFirstMapper()
    }
}
