/*
 * Compares chart samples for a list differ: any old sample matches any new one, and contents count
 * as equal only when y, x, caption and name all agree.
 */
package app.dashboard.adapters

import androidx.recyclerview.widget.DiffUtil
import app.chart.list.Section

class StatusDiffCallback : DiffUtil.ItemCallback<Section.ChartSample>() {

    override fun areContentsTheSame(
        oldItem: Section.ChartSample,
        newItem: Section.ChartSample
    ): Boolean = oldItem.y == newItem.y &&
            oldItem.x == newItem.x &&
            oldItem.caption == newItem.caption &&
            oldItem.name == newItem.name


    override fun areItemsTheSame(
        oldItem: Section.ChartSample,
        newItem: Section.ChartSample
    ): Boolean = true
}
