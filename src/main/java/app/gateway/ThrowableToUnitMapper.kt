/*
 * Maps any error to an empty list, so an Rx error becomes an empty result.
 */
package app.gateway

import io.reactivex.rxjava3.functions.Function

object ThrowableToUnitMapper : Function<Throwable, List<Nothing>> {
    override fun apply(it: Throwable): List<Nothing> = emptyList()
}
