/*
 * Tells ListAdapter that two items are the same row only when they hold the very same action
 * object, and that a row is unchanged when isContentSame says so.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem.isContentSame(newItem)

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem.action === newItem.action
}
