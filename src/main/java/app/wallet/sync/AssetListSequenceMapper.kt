/*
 * Sorts a list with FiatOrderComparator, returning a new list rather than changing the input.
 */
package app.wallet.sync

import io.reactivex.rxjava3.functions.Function

object AssetListSequenceMapper : Function<List<Any>, List<Any>> {

    override fun apply(t: List<Any>): List<Any> = t.sortedWith(FiatOrderComparator<Any>())
}
