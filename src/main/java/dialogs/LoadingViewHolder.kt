/*
 * Runs a repeating alpha animation on placeholder rows. Each bind cancels and drops the previous
 * animator first, so a recycled holder never runs two at once, and clear cancels it when the row
 * is released.
 */
package dialogs

import app.media.animateAlpha
import android.animation.AnimatorSet
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.ui.binding.ViewMarketCardLoadingBinding

internal class LoadingViewHolder(
    private val binding: ViewMarketCardLoadingBinding
) : BaseViewHolder(binding.root) {

    private var animatorSet: AnimatorSet? = null

    override fun bind(item: LoadingItemModel) {
        if (item !is LoadingListItem) return
        animatorSet?.cancel()
        animatorSet = null
        animatorSet = AnimatorSet().apply {
            playTogether(
                binding.root.animateAlpha(0.6f, repeatCount = -1)
            )
            // Staggers rows by 70 ms each, so index 3 starts after 210 ms.
            startDelay = item.index * 70L
            duration = 700L
            start()
        }
    }

    override fun clear() {
        animatorSet?.cancel()
    }
}
