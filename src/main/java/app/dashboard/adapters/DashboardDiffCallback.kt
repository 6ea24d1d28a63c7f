/*
 * Tells the dashboard list differ that two items are the same entry when their priorities match,
 * and leaves content equality to the items' own areItemsTheSame.
 */
package app.dashboard.adapters

import androidx.recyclerview.widget.DiffUtil
import app.chart.list.DashboardItem

class DashboardDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {

    override fun areContentsTheSame(
        oldItem: DashboardItem,
        newItem: DashboardItem
    ): Boolean = oldItem.areItemsTheSame(newItem)

    override fun areItemsTheSame(
        oldItem: DashboardItem,
        newItem: DashboardItem
    ): Boolean = oldItem.priority == newItem.priority
}
