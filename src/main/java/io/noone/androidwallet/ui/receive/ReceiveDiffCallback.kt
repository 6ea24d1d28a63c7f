package io.noone.androidwallet.ui.receive

import androidx.recyclerview.widget.DiffUtil

/**
 * areContentsTheSame compares the whole row, so a row that keeps its identity and kind is rebound
 * when its text or address changes (another wallet chosen).
 */
class ReceiveDiffCallback : DiffUtil.ItemCallback<ReceiveItem>() {
    override fun areItemsTheSame(oldItem: ReceiveItem, newItem: ReceiveItem):
            Boolean = newItem.isSameAs(oldItem)

    override fun areContentsTheSame(oldItem: ReceiveItem, newItem: ReceiveItem): Boolean {
        return newItem == oldItem
    }
}
