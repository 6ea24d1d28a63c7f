/*
 * Identity mapper that returns the Optional it receives, unchanged, wherever an RxJava Function is
 * required.
 */
package app.wallet3

import app.util.Optional
import io.reactivex.rxjava3.functions.Function

object OptionalPassThroughMapper : Function<Optional<Any>, Optional<Any>> {
    override fun apply(it: Optional<Any>): Optional<Any> = it
}
