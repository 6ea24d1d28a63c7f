package io.noone.androidwallet.ui.receive

import androidx.recyclerview.widget.DiffUtil

/**
 * areContentsTheSame compares only the kind, so an item that keeps its identity and kind is not
 * rebound even if its text or address changes.
 */
class ReceiveDiffCallback : DiffUtil.ItemCallback<ReceiveItem>() {
    override fun areItemsTheSame(oldItem: ReceiveItem, newItem: ReceiveItem):
            Boolean = newItem.isSameAs(oldItem)

    override fun areContentsTheSame(oldItem: ReceiveItem, newItem: ReceiveItem): Boolean {
        return newItem.kind == oldItem.kind
    }
}
