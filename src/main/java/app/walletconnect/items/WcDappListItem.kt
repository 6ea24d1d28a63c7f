/*
 * A dapp row. areItemsTheSame checks name, icon, the nullable URL and the enabled flag, the same
 * four fields the data-class equals uses. Any change makes a different item.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import app.media.ImageUrls
import decoration.ViewType

data class WcDappListItem(
    val dappName: String,
    val dappUrl: String?,
    val dappIcon: ImageUrls,
    val isEnabled: Boolean
) : JsonObject() {

    override fun areItemsTheSame(newItem: JsonObject) = newItem is WcDappListItem && newItem.dappName == dappName &&
            newItem.dappIcon == dappIcon && newItem.dappUrl == dappUrl && newItem.isEnabled == isEnabled

    override val content: Typed get() = ViewType.DAPP
}
