/*
 * Describes one currency alert row in the inbox list, with a fixed item type and a content
 * comparison over all four fields.
 */
package inbox.item

import app.media.ImageUrls
import app.model3.BaseItem
import app.model3.ItemType

data class InboxCurrencyAlertRvModel(
    val id: String,
    val title: String,
    val image: ImageUrls,
    val lastEditing: String
) : BaseItem() {
    /**
     * Returns false for any other row class; otherwise every field must match, so a changed title
     * or timestamp makes the rows differ.
     */
    override fun isSameAs(newItem: BaseItem): Boolean {
        return if (newItem is InboxCurrencyAlertRvModel) {
            id == newItem.id && title == newItem.title && image == newItem.image && lastEditing == newItem.lastEditing
        } else {
            false
        }
    }

    override fun createLink(): ItemType {
        return ItemType.CURRENCY_ALERT
    }
}
