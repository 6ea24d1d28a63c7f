/*
 * An Rx mapper that flattens a list of lists into one list, keeping the order of the elements.
 */
package app.wallet3

import io.reactivex.rxjava3.functions.Function

object ListFlattenMapper : Function<MutableList<MutableList<Any>>, List<Any>> {

    override fun apply(t: MutableList<MutableList<Any>>): List<Any> = t.flatten()
}
