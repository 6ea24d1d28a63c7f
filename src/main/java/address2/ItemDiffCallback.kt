package address2

import androidx.recyclerview.widget.DiffUtil

/**
 * Callback for calculating the diff between two non-null items in a list.
 *
 *
 * Used by ListAdapter.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<AddressListItem>() {

    /**
     * Both checks go through isSameAs; for AddressRvModel that means equal address strings.
     */
    override fun areItemsTheSame(oldItem: AddressListItem, newItem: AddressListItem): Boolean {
        return oldItem.isSameAs(newItem)
    }

    override fun areContentsTheSame(oldItem: AddressListItem, newItem: AddressListItem): Boolean {
        return oldItem.isSameAs(newItem)
    }
}
