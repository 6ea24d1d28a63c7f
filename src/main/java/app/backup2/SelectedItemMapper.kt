/*
 * Copies the item list; only items whose number matches get the new text and a cleared error, and
 * every item's forceUpdate is set to false.
 */
package app.backup2

import app.input.InputListItem
import io.reactivex.rxjava3.functions.Function

class SelectedItemMapper(val number: Int, val text: String) : Function<List<InputListItem>, List<InputListItem>> {
    override fun apply(items: List<InputListItem>): List<InputListItem> =
        items.map {
            val selected = it.number == number
            it.copy(
                text = if (selected) text else it.text,
                hasError = if (selected) false else it.hasError,
                forceUpdate = false
            )
        }
}
