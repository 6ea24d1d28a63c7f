package inbox.item

import app.media.ImageUrls
import app.model3.BaseItem
import app.model3.ItemType

data class InboxBalanceAlertRvModel(
    val id: String,
    val title: String,
    val images: ArrayList<ImageUrls>,
    val lastEditing: String,
    /** The balance alert the row shows, handed on when the row is clicked (app.fee.FeeClickHandler kind 1). */
    val alert: Any? = null
) : BaseItem() {
    /** The row's alert id, under the name the inbox landing looks a row up by (app.ui.factory.FragmentCallback kind 3). */
    val itemId: String get() = id

    /**
     * Images are compared with containsAll, so order and extra entries in this list do not make
     * two items differ.
     */
    override fun isSameAs(newItem: BaseItem): Boolean {
        return if (newItem is InboxBalanceAlertRvModel) {
            id == newItem.id && title == newItem.title && images.containsAll(newItem.images) && lastEditing == newItem.lastEditing
        } else {
            false
        }
    }

    override fun createLink(): ItemType {
        return ItemType.BALANCE_ALERT
    }
}
