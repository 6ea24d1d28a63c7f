/*
 * A stateless singleton row for the full-screen loader, so every LoaderModel reference counts as
 * the same row.
 */
package inbox.item

import app.model3.BaseItem
import app.model3.ItemType

object LoaderModel : BaseItem() {
    override fun isSameAs(newItem: BaseItem): Boolean {
        return newItem is LoaderModel
    }

    override fun createLink(): ItemType {
        return ItemType.LOADER
    }
}
