/*
 * Binds a SummaryItem to a goal card by switching which views show: a Row shows its label, value
 * and progress, Footer and Loading run a shimmer placeholder, Divider and Empty show an action
 * button, and Header shows a retry area. The shared animator is started only by the shimmer branch
 * and cancelled by every other one. Each branch sets or clears both click listeners, so a recycled
 * view never keeps a handler from its previous item.
 */
package app.statistic

import android.animation.AnimatorSet
import app.chart.list.DashboardItem
import app.chart.list.SummaryItem
import app.dashboard.adapters.DashboardAdapter
import app.dashboard.adapters.DashboardListener
import app.media.hide
import app.media.invisible
import app.media.show
import app.shimmer.ShimmerConfigurator
import app.ui.binding.GoalCardBinding

class ActionStateViewHolder(
    val binding: GoalCardBinding,
    val listener: DashboardListener
) : DashboardAdapter.ItemViewHolder(binding.root) {
    /**
     * Built on first use and reused for every bind; both shimmer views animate in parallel.
     */
    override val animator: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                ShimmerConfigurator.createShimmerAnimator(binding.shimmerPrimary),
                ShimmerConfigurator.createShimmerAnimator(binding.shimmerSecondary)
            )
        }
    }

    override fun bind(item: DashboardItem) {
        // Any other DashboardItem fails this cast with a ClassCastException, so only SummaryItem
        // instances may be bound here.
        item as SummaryItem
        when (item) {
            is SummaryItem.Row -> {
                animator.cancel()
                binding.shimmerPrimary.hide()
                binding.shimmerSecondary.hide()
                binding.progressBar.show()
                binding.progressGroup.show()
                binding.detailsGroup.show()
                binding.labelText.show()
                binding.valueText.show()
                binding.labelText.text = item.label
                binding.valueText.text = item.value
                // The bar's progress is taken directly from the row's index.
                binding.progressBar.setProgress(item.index)
                binding.retryLayout.root.invisible()
                binding.retryLayout.root.setOnClickListener(null)
                binding.actionButton.setOnClickListener(null)
                binding.actionButton.hide()
            }

            is SummaryItem.Footer, SummaryItem.Loading -> {
                animator.start()
                binding.shimmerPrimary.show()
                binding.shimmerSecondary.show()
                binding.detailsGroup.hide()
                binding.progressBar.hide()
                binding.labelText.hide()
                binding.valueText.hide()
                binding.retryLayout.root.invisible()
                binding.retryLayout.root.setOnClickListener(null)
                binding.actionButton.setOnClickListener(null)
                binding.actionButton.hide()
            }

            is SummaryItem.Divider, SummaryItem.Empty -> {
                animator.cancel()
                binding.shimmerSecondary.hide()
                binding.shimmerPrimary.hide()
                binding.progressGroup.hide()
                binding.progressBar.hide()
                binding.retryLayout.root.invisible()
                binding.retryLayout.root.setOnClickListener(null)
                binding.actionButton.show()
                // This is the only branch in which the action button forwards clicks, to
                // onGoalActionClick.
                binding.actionButton.setOnClickListener {
                    listener.onGoalActionClick()
                }
            }

            is SummaryItem.Header -> {
                animator.cancel()
                binding.shimmerSecondary.hide()
                binding.shimmerPrimary.hide()
                binding.progressGroup.hide()
                binding.progressBar.hide()
                binding.retryLayout.root.show()
                // A tap anywhere on the retry area is forwarded to onRetryClick.
                binding.retryLayout.root.setOnClickListener {
                    listener.onRetryClick()
                }
                binding.actionButton.setOnClickListener(null)
                binding.actionButton.hide()
            }
        }
    }
}
