/*
 * Runs a repeating blink animation on a placeholder row, keeping one AnimatorSet per holder so it
 * can be cancelled.
 */
package app.dapp

import android.animation.AnimatorSet
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.animateAlpha as blinkAnimator
import layout.LayoutHolder

class LoadingViewHolder(
  private val binding: LayoutHolder,
) : BaseViewHolder(binding.root) {

    private var animatorSet: AnimatorSet? = null

    override fun bind(item: LoadingItemModel) {
        if (item !is LoadingItem) {
            return
        }

        // Cancelling first keeps a rebound holder from running two blink animations at once.
        animatorSet?.cancel()
        animatorSet = null

        animatorSet = AnimatorSet()

        val animators = arrayOf(binding.root.blinkAnimator(0.6f, repeatCount = -1))
        animatorSet?.playTogether(*animators)
        // Stagger the start so placeholder items pulse one after another
        animatorSet?.startDelay = item.index * 70L
        // For index 3 the blink begins after 3 × 70 = 210 ms, and each pass lasts 700 ms.
        animatorSet?.setDuration(700)
        animatorSet?.start()
    }

    override fun clear() {
        animatorSet?.cancel()
    }
}
