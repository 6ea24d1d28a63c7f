/*
 * A list row of the explorer item type, and any two explorer rows always count as the same item.
 */
package app.coin2.items

import app.coin2.ItemType
import app.list.LoadingItemModel
import app.list.Typed

class ExplorerItem : LoadingItemModel() {

    override val content: Typed = ItemType.EXPLORER

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean = newItem is ExplorerItem
}
