/*
 * Turns each number into an empty, error-free input item, keeping list order.
 */
package app.backup2

import app.input.InputListItem
import io.reactivex.rxjava3.functions.Function

object InputItemsMapper : Function<List<Int>, List<InputListItem>> {
    override fun apply(numbers: List<Int>): List<InputListItem> =
        numbers.map { InputListItem("", it, false, false) }
}
