/*
 * Counts every old and new pair as the same item, so isSameContent alone decides whether a row is
 * rebound.
 */
package ui.listing

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback: DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.isSameContent(newItem)
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return true
    }
}
