/*
 * Renders a list of DashboardItem values in a RecyclerView, with each submitted list diffed off
 * the main thread through DashboardDiffCallback. An item's priority doubles as its view type, and
 * onCreateViewHolder maps that type to one of four holder classes, each with its own inflated
 * binding. Binding and recycling cast every holder to ItemViewHolder, so any holder created here
 * must extend it.
 */
package app.dashboard.adapters

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chart.list.DashboardItem
import app.media.inflater
import app.statistic.ActionStateViewHolder
import app.statistic.BalanceChartViewHolder
import app.statistic.ChartViewHolder
import app.statistic.TextStatusViewHolder
import app.ui.binding.ChartCardBinding
import app.ui.binding.GoalCardBinding
import app.ui.binding.ListCardBinding
import app.ui.binding.SummaryRowBinding

class DashboardAdapter(
    val listener: DashboardListener
) : ListAdapter<DashboardItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(
        DashboardDiffCallback()
    ).build()
) {

    /**
     * Only priorities 0, 1, 3 and 4 have holders; any other priority makes onCreateViewHolder
     * throw IllegalStateException when a row of that type is first created.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).priority

    /** The item at [position], readable by the grid's span lookup (app.di11.SpanLookup). */
    public override fun getItem(position: Int): DashboardItem = super.getItem(position)

    /** Shows [items] (the list a function reference hands over, app.exchange.ui.BrareNiaRouter's other kind). */
    fun submitItems(items: List<DashboardItem>) = submitList(items)

    /**
     * Reads the item from the current list and leaves all filling of the row to the holder's bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ItemViewHolder).bind(getItem(position))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val listener = listener
        return when (viewType) {
            4 -> ChartViewHolder(
                ListCardBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ), listener
            )

            0 -> BalanceChartViewHolder(
                ChartCardBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ), listener
            )

            3 -> ActionStateViewHolder(
                GoalCardBinding.inflate(
                    parent.inflater,
                    parent, false
                ), listener
            )

            1 -> TextStatusViewHolder(
                SummaryRowBinding.inflate(parent.inflater, parent, false)
            )

            else -> throw IllegalStateException()
        }

    }

    /**
     * Common base that the adapter casts to: bind fills the row from one item, and onViewRecycled
     * cancels the holder's animator.
     */
    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract val animator: AnimatorSet
        abstract fun bind(item: DashboardItem)
    }

    /**
     * Cancelling here keeps a running animation from carrying on after the view is reused for
     * another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ItemViewHolder).animator.cancel()
    }

}
