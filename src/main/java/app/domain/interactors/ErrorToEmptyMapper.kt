/*
 * Replaces any error with an empty list, so a stream recovers.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.Function

object ErrorToEmptyMapper : Function<Throwable, List<Any>> {
    override fun apply(t: Throwable): List<Any> = emptyList()
}
