/*
 * Unwraps an optional's value as a string. A null or non-string value throws.
 */
package actions

import common.Optional
import io.reactivex.rxjava3.functions.Function

internal object UnwrapStringMapper : Function<Optional<*>, String> {
    override fun apply(item: Optional<*>) = item.value!! as String
}
