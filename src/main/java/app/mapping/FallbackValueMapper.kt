package app.mapping

import common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a failed lookup into an empty result: the screen goes on without the value.
 */
object FallbackValueMapper : Function<Throwable, Optional<Nothing>> {
    override fun apply(error: Throwable): Optional<Nothing> = Optional(null)
}
