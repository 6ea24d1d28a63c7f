/*
 * Replaces any Throwable with an Optional (imported as Ignored) built from null.
 */
package app.bundle

import common.Optional as Ignored
import io.reactivex.rxjava3.functions.Function

object WrapErrorAsEmpty: Function<Throwable, Ignored<*>> {
    override fun apply(it: Throwable) = Ignored(null)
}
