/*
 * Model for one numbered input row, with its text, error flag and forced-text flag. Its content
 * type is always Word.
 */
package app.input

import app.list.LoadingItemModel
import app.list.Typed

data class ListItem(
    val text: String,
    val number: Int,
    val hasError: Boolean,
    val forceUpdate: Boolean,
) : LoadingItemModel() {

    override val content: Typed get() {
        return InputItemType.Word
    }

    /**
     * Compares all four fields, so any change in text, number, error or force flag counts as a
     * different item.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is ListItem
                && newItem.text == text
                && newItem.number == number
                && newItem.hasError == hasError
                && newItem.forceUpdate == forceUpdate
    }
}
