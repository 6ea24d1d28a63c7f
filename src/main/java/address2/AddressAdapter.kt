/*
 * Shows a list of address rows in a RecyclerView and reports a tapped address to the listener.
 * ListAdapter diffs new lists off the main thread using ItemDiffCallback. That callback uses
 * isSameAs for both identity and content, so an AddressRvModel row counts as unchanged while its
 * address string is equal. Every position has one view type, which always produces an
 * AddressViewHolder.
 */
package address2

import addresses.CopyAddressReference
import app.media.inflater
import app.ui.binding.ItemAddressBinding
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that shows a list of addresses.
 */
class AddressAdapter(val listener: CopyAddressReference) : ListAdapter<AddressListItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder<AddressListItem>(ItemDiffCallback()).build()
) {
    /**
     * Calls reset on the item at this position (a no-op for AddressRvModel) and then reports the
     * single view type for every row.
     */
    override fun getItemViewType(position: Int): Int {
        getItem(position).reset()
        return ITEM_CURRENCY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AddressViewHolder, a subclass of
        // BaseAddressViewHolder.
        holder as BaseAddressViewHolder
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Any view type other than ITEM_CURRENCY throws, so a new row type needs its own
            // branch here.
            ITEM_CURRENCY -> return AddressViewHolder(ItemAddressBinding.inflate(parent.inflater, parent, false))
            else -> throw IllegalAccessError("uncorrected recycler view type")
        }
    }

    abstract class BaseAddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: AddressListItem)
    }

    /**
     * Item to show an address
     */
    inner class AddressViewHolder(private val binding: ItemAddressBinding) : BaseAddressViewHolder(binding.root) {

        override fun bind(item: AddressListItem) {
            // Only AddressRvModel items are bound. The click passes the raw address string to the
            // adapter's listener, which this inner class can reach.
            if (item is AddressRvModel) {
                binding.root.setOnClickListener {
                    listener.invoke(item.address)
                }
                binding.address.text = item.address
            }
        }
    }

    private companion object {
        const val ITEM_CURRENCY = 0
    }
}
