/*
 * Placeholder row whose index both identifies it and sets its blink delay in LoadingViewHolder.
 */
package app.dapp

import app.list.LoadingItemModel
import app.list.Typed

class LoadingItem(val index: Int) : LoadingItemModel() {

    override val content: Typed
        get() = DappItemType.Loading

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is LoadingItem &&
                this.index == newItem.index
    }
}
