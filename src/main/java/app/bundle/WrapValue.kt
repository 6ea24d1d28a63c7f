/*
 * Wraps any non-null value in Optional (imported as Ignored), leaving it unchanged.
 */
package app.bundle

import common.Optional as Ignored
import io.reactivex.rxjava3.functions.Function

object WrapValue: Function<Any, Ignored<*>> {
    override fun apply(it: Any) = Ignored(it)
}
