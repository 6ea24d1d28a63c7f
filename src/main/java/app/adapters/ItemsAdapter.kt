package app.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list of items diffed off the main thread; submitList(list, callback) runs callback once the new list is shown (app.fee.FeeErrorRenderer). */
abstract class ItemsAdapter(diffCallback: DiffUtil.ItemCallback<Any?>) : ListAdapter<Any?, RecyclerView.ViewHolder>(diffCallback) {
    /** Shows [items] in place of the current list (app.exchange.ui.SwapInfoFunction kind 2). */
    fun setItems(items: List<Any?>) = submitList(items)
}
