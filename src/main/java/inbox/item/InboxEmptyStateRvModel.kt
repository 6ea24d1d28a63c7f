/*
 * Describes the inbox empty-state row, which carries only a message; two such rows count as the
 * same when their titles match.
 */
package inbox.item

import app.model3.BaseItem
import app.model3.ItemType

data class InboxEmptyStateRvModel(
    val title: String
) : BaseItem() {
    override fun isSameAs(newItem: BaseItem): Boolean {
        return if (newItem is InboxEmptyStateRvModel) {
            title == newItem.title
        } else false
    }

    override fun createLink(): ItemType {
        return ItemType.EMPTY_STATE
    }
}
