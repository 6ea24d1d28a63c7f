/*
 * A stateless singleton row that InboxItemBuilder appends after the content rows when
 * showPageLoader is set; it matches only itself.
 */
package inbox.item

import app.model3.BaseItem
import app.model3.ItemType

object PageLoaderModel : BaseItem() {
    override fun isSameAs(newItem: BaseItem): Boolean {
        return newItem is PageLoaderModel
    }

    override fun createLink(): ItemType {
        return ItemType.PAGE_LOADER
    }
}
