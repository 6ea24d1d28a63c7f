/*
 * A message row. The nullable text is compared directly, so two rows with no text count as the
 * same item.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import decoration.ViewType

class MessageListItem(val text: String?) : JsonObject() {

    override fun areItemsTheSame(newItem: JsonObject) = newItem is MessageListItem && newItem.text == text

    override val content: Typed get() = ViewType.MESSAGE
}
