/*
 * Binds one dashboard card in two modes, picked by the item's type. A populated section shows a
 * donut chart and a row list of its items. A notice section hides that content and shows a pulsing
 * loading placeholder with the notice text as title. Because the holder is reused, every bind sets
 * visibility, listeners and adapter again rather than relying on what an earlier bind left. Any
 * other item type leaves the views unchanged. The loading animation is created once, on first use,
 * and is shared by both modes and the animator property.
 */
package app.statistic

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.chart.ChartEntry
import app.chart.list.DashboardItem
import app.chart.list.Section
import app.dashboard.adapters.DashboardAdapter
import app.dashboard.adapters.DashboardListener
import app.dashboard.adapters.StatusDiffCallback
import app.dashboard.adapters.StatusItemAdapter
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.ui.binding.ListCardBinding

class ChartViewHolder(
    val binding: ListCardBinding,
    @JvmField val listener: DashboardListener,
) : DashboardAdapter.ItemViewHolder(binding.root) {
    // Pulsing animation for the loading placeholder
    private val loading = lazy {
        // The set is built only when first asked for, then reused, so cancel and start always act
        // on one animator.
        val loadingView = binding.loadingLayout.root
        AnimatorSet().apply {
            // Fades the placeholder to 40% alpha and then back to full. It runs once per start and
            // does not repeat.
            playSequentially(
                ObjectAnimator.ofFloat(loadingView, View.ALPHA, 1f, 0.4f),
                ObjectAnimator.ofFloat(loadingView, View.ALPHA, 0.4f, 1f)
            )
        }
    }

    override fun bind(item: DashboardItem) {
        val binding = binding
        if (item is Section.Populated) {
            // Stops a pulse left running by an earlier notice bind before the content becomes
            // visible.
            loadingAnimator().cancel()

            binding.recyclerView.show()
            binding.donutView.show()
            binding.detailsView.show()
            binding.countText.show()
            binding.loadingLayout.root.hide()

            binding.titleText.text = item.label
            val textView = binding.countText
            textView.text = item.kind.toString()

            val items = item.items
            // With no items the card keeps its title and count but shows the empty text and a
            // themed baseline color. It returns early, so no chart entries or rows are built.
            if (items.isEmpty()) {
                val emptyTextView = binding.emptyText
                val root = binding.root
                emptyTextView.show()
                binding.donutView.setBgLineColor(
                    ViewUtils.getColorFromAttr(
                        root.context,
                        R.attr.kline
                    )
                )
                // Drops the chart entries and rows a populated bind of this reused holder left.
                binding.donutView.setEntries(emptyList())
                binding.recyclerView.adapter = null
                root.setOnClickListener(null)
                binding.detailsButton.setOnClickListener(null)
                return
            }

            binding.emptyText.hide()
            binding.donutView.setBgLineColor(binding.root.context.getColor(R.color.progress_baseline))

            // A single item gets constant values 382f and 270f instead of its own y and x. Each of
            // several items uses its y as value and (270 + x) mod 360 as the last argument. For
            // example, x = 120 gives 390 % 360 = 30, and x = 0 gives 270.
            val chartData = if (items.size == 1) {
                items.map {
                    ChartEntry(
                        it.name,
                        colorForIndex(it.color),
                        382f,
                        270f
                    )
                }
            } else {
                items.map {
                    ChartEntry(
                        "${it.name}${it.y}",
                        colorForIndex(it.color),
                        it.y,
                        (270f + it.x) % 360.0f
                    )
                }
            }
            binding.donutView.setEntries(chartData)
            binding.detailsButton.setOnClickListener { listener.onDashboardItemClick() }
            val recyclerView = binding.recyclerView
            // A fresh layout manager and adapter are made on every bind; submitList then diffs the
            // items with StatusDiffCallback off the main thread.
            recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            recyclerView.adapter = StatusItemAdapter(
                AsyncDifferConfig.Builder(StatusDiffCallback()).build()
            ).apply {
                submitList(items)
            }
            return
        }
        if (item is Section.Notice) {
            // Starts the shared pulse while the placeholder is shown. The populated path cancels
            // it again.
            loadingAnimator().start()

            binding.recyclerView.hide()
            binding.donutView.hide()
            binding.detailsView.hide()
            binding.emptyText.hide()
            binding.countText.hide()
            binding.loadingLayout.root.show()

            binding.titleText.text = item.message
        }
    }

    override val animator: AnimatorSet get() = loadingAnimator()

    fun loadingAnimator(): AnimatorSet = loading.value

    /**
     * Indexes 0, 1 and 2 map to fixed color resources. Every other value, including negatives,
     * falls back to the theme attribute chartcolor0. For example, 5 gives chartcolor0.
     */
    fun colorForIndex(i: Int): Int {
        val binding = this.binding
        return when (i) {
            0 -> binding.root.context.getColor(R.color.chart_approved)
            1 -> binding.root.context.getColor(R.color.chart_waiting)
            2 -> binding.root.context.getColor(R.color.chart_denied)
            else -> ViewUtils.getColorFromAttr(
                binding.root.context,
                R.attr.chartcolor0
            )
        }
    }
}
