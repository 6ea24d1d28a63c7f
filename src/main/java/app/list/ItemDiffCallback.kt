package app.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Delegates diffing to the old item, so each model decides identity and content equality.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<LoadingItemModel>() {

    /**
     * Identity check; false makes the list treat the pair as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: LoadingItemModel, newItem: LoadingItemModel): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    /**
     * Asked only for items already judged the same; false causes a rebind.
     */
    override fun areContentsTheSame(oldItem: LoadingItemModel, newItem: LoadingItemModel): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }
}
