/*
 * A locked balance row that holds a balance text and a lock flag; it matches another such row only
 * when both values are equal.
 */
package app.coin2.items

import app.coin2.ItemType
import app.list.LoadingItemModel
import app.list.Typed

class LockedBalanceItem(
    val balance: String,
    val isLocked: Boolean,
) : LoadingItemModel() {

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is LockedBalanceItem &&
                newItem.balance == balance &&
                newItem.isLocked == isLocked
    }

    override val content: Typed = ItemType.LOCKED_BALANCE
}
