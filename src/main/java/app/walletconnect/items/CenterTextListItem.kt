/*
 * A list row for centered text. Two rows are the same item only when their nullable texts match,
 * and two null texts also match.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import decoration.ViewType

class CenterTextListItem(val text: String?) : JsonObject() {

    override fun areItemsTheSame(newItem: JsonObject) = newItem is CenterTextListItem && newItem.text == text

    override val content: Typed get() = ViewType.CENTER_TEXT
}
