/*
 * A close-button row. Two rows are the same item when both are close buttons with equal label
 * text.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import decoration.ViewType

class CloseButtonListItem(val text: String) : JsonObject() {

    override fun areItemsTheSame(newItem: JsonObject) = newItem is CloseButtonListItem && newItem.text == text

    override val content: Typed get() = ViewType.CLOSE_BUTTON
}
