/*
 * Creates row holders for the network selector list. The ITEM view type gets a NorroNexViewHolder
 * built on ItemBindingInflater, and every other view type falls back to LoadingStateAdapter.
 */
package app.norronex

import android.view.ViewGroup
import app.fee.FeeDelegateCallbacks
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import io.noone.androidwallet.databinding.ViewNorroNexItemBinding

class NorroNexAdapter(val itemClickListener: FeeDelegateCallbacks) : LoadingStateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var viewHolder: BaseViewHolder
        // ITEM is matched by its ordinal, so any other viewType goes to the base adapter.
        if (viewType == NorroNexViewType.ITEM.ordinal) {
            val binding = viewBindingBuilder(parent, ItemBindingInflater.INSTANCE) as ViewNorroNexItemBinding
            // The same FeeDelegateCallbacks goes to every holder, which invokes it when a row is
            // tapped.
            viewHolder = NorroNexViewHolder(binding, itemClickListener)
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return viewHolder
    }
}
