package inbox.item

import app.media.ImageUrls
import app.model3.BaseItem
import app.model3.ItemType

data class InboxTransactionRvModel(
    val id: String,
    val title: String,
    val images: List<ImageUrls>,
    val lastEditing: String,
    val text: String
) : BaseItem() {
    /** The transaction's id, under the name the inbox list's row lookup reads it by (app.selector.ui.ActionLambda kind 9). */
    val itemId: String get() = id

    /**
     * Unlike the balance alert, images compare by list equality, so a reordered list counts as
     * changed.
     */
    override fun isSameAs(newItem: BaseItem): Boolean {
        return if (newItem is InboxTransactionRvModel) {
            id == newItem.id && title == newItem.title && images == newItem.images && lastEditing == newItem.lastEditing
                    && text == newItem.text
        } else {
            false
        }
    }

    override fun createLink(): ItemType {
        return ItemType.TRANSACTION
    }
}
