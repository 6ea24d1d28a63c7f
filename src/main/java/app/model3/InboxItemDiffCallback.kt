/*
 * Tells the inbox differ that two items are one entry when their createLink() results are equal,
 * and unchanged when isSameAs holds.
 */
package app.model3

import androidx.recyclerview.widget.DiffUtil

class InboxItemDiffCallback : DiffUtil.ItemCallback<BaseItem>() {
    override fun areItemsTheSame(oldItem: BaseItem, newItem: BaseItem): Boolean {
        return oldItem.createLink() == newItem.createLink()
    }

    override fun areContentsTheSame(oldItem: BaseItem, newItem: BaseItem): Boolean {
        return oldItem.isSameAs(newItem)
    }
}
