/*
 * Sorts a list with ItemComparator(0), returning a new sorted list.
 */
package app.wallet.sync

import io.reactivex.rxjava3.functions.Function

object FlattenListMapper2 : Function<List<Any>, List<Any>> {

    override fun apply(t: List<Any>): List<Any> = t.sortedWith(ItemComparator(0))
}
