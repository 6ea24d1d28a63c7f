/*
 * Binds a ListItem to a summary row. A Detailed item fills the title, subtitle and description and
 * stops the shimmer, while a TitleOnly item shows only its title above three running shimmer
 * views. Any other DashboardItem matches no branch and leaves the row untouched.
 */
package app.statistic

import android.animation.AnimatorSet
import app.chart.list.DashboardItem
import app.chart.list.ListItem
import app.dashboard.adapters.DashboardAdapter
import app.media.hide
import app.media.show
import app.shimmer.ShimmerConfigurator
import app.ui.binding.SummaryRowBinding

class TextStatusViewHolder(
    val binding: SummaryRowBinding
) : DashboardAdapter.ItemViewHolder(binding.root) {
    /**
     * Created on first access; the three shimmer views animate in parallel and share this one set.
     */
    override val animator: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                ShimmerConfigurator.createShimmerAnimator(binding.shimmerTop),
                ShimmerConfigurator.createShimmerAnimator(binding.shimmerMiddle),
                ShimmerConfigurator.createShimmerAnimator(binding.shimmerBottom)
            )
        }
    }

    override fun bind(item: DashboardItem) {
        when (item) {
            is ListItem.Detailed -> {
                binding.titleText.text = item.title

                // Any shimmer started by a previous TitleOnly bind is stopped before its views are
                // hidden.
                animator.cancel()
                binding.shimmerTop.hide()
                binding.shimmerMiddle.hide()
                binding.shimmerBottom.hide()
                binding.descriptionText.show()
                binding.subtitleText.show()
                binding.subtitleText.text = item.subtitle
                binding.descriptionText.text = item.description
            }

            is ListItem.TitleOnly -> {
                animator.start()
                binding.shimmerTop.show()
                binding.shimmerMiddle.show()
                binding.shimmerBottom.show()
                binding.titleText.text = item.title
                binding.descriptionText.hide()
                binding.subtitleText.hide()
            }
        }
    }
}
