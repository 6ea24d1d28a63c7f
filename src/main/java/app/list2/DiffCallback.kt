/*
 * DiffUtil callback that treats any two items of one type as the same item and compares their
 * contents through isSameContent.
 */
package app.list2

import androidx.recyclerview.widget.DiffUtil

internal class DiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.isSameContent(newItem)
    }
}
