/*
 * A list row of plain text with ItemType.TEXT as its content type; two rows match when their text
 * is equal.
 */
package dalralix

import app.list.LoadingItemModel
import app.list.Typed
import calviLio.ItemType

class TextItem(val text: String) : LoadingItemModel() {
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is TextItem && newItem.text == text
    }

    override val content: Typed
        get() = ItemType.TEXT
}
