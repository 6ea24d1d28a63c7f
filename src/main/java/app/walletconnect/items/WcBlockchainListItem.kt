/*
 * A blockchain row. areItemsTheSame compares name, icon and isEnabled, the same fields the
 * data-class equals uses. So toggling isEnabled makes a different item.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import app.media.ImageUrls
import decoration.ViewType

data class WcBlockchainListItem(
    val name: String,
    val icon: ImageUrls,
    val isEnabled: Boolean
) : JsonObject() {

    override fun areItemsTheSame(newItem: JsonObject) = newItem is WcBlockchainListItem && newItem.icon == icon &&
            newItem.name == name && newItem.isEnabled == isEnabled

    override val content: Typed get() = ViewType.BLOCKCHAIN
}
