/*
 * Feeds DiffUtil for the action list: rows match on view type alone, and content on matches().
 */
package app.history2

import androidx.recyclerview.widget.DiffUtil

class AmountDiffCallback : DiffUtil.ItemCallback<BaseAction>() {

    override fun areItemsTheSame(oldItem: BaseAction, newItem: BaseAction): Boolean {
        // Any two items with equal view types count as the same row.
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: BaseAction, newItem: BaseAction): Boolean {
        return oldItem.matches(newItem)
    }
}
