/*
 * A recipient address row. The address and the enabled flag together decide item identity, so
 * disabling an address gives a different item.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import decoration.ViewType

data class WcRecipientListItem(val address: String, val isEnabled: Boolean) : JsonObject() {

    override fun areItemsTheSame(newItem: JsonObject) = newItem is WcRecipientListItem &&
            newItem.address == address && newItem.isEnabled == isEnabled

    override val content: Typed get() = ViewType.RECIPIENT
}
