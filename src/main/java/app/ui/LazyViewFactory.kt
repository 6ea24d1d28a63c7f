/*
 * Builds a lazily needed value whose type depends on kind, so each caller must cast the Any?
 * result itself. The values are a dimension, two animator sets, a view delegate and a layout view.
 */
package app.ui

import app.media.animateAlpha
import android.animation.AnimatorSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.assets.AssetsScreen
import app.delegate.ViewDelegate
import app.main.rx.CheckPinFragment
import app.media.ViewUtils
import app.skeleton.SkeletonViewHolder
import io.noone.androidwallet.databinding.ScreenPinBinding as MainScreenBinding
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.send.AmountView
import kotlin.random.Random

/** Shared lazy value factory; [kind] selects what is built from [target]. */
class LazyViewFactory(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Returns an Int pixel offset, not a view or animator.
            0 -> (target as BalanceItemAdapter.ChartViewHolder).itemView.resources.getDimensionPixelOffset(2131165213)
            // Each skeleton holder gets its own random start delay of 0 to 199 ms and duration of
            // 400 to 799 ms, so the shimmers do not pulse together. repeatCount is passed as -1.
            1 -> {
                val animation = AnimatorSet()
                animation.playTogether(
                    (target as SkeletonViewHolder).binding.shimmer.root.animateAlpha(0.4f, repeatCount = -1)
                )
                animation.startDelay = Random.nextLong(0L, 200L)
                animation.duration = Random.nextLong(400L, 800L)
                animation
            }
            2 -> ViewDelegate(target as AssetsScreen)
            // Builds, but does not start, a 200 ms set that fades the content in to full alpha
            // together with the status view's appear animation.
            3 -> {
                val animation = AnimatorSet()
                val fragment = target as CheckPinFragment
                // The !! throws if the pin screen binding is null when this runs.
                val contentAnimator = (fragment.binding!! as MainScreenBinding).content.root.animateAlpha(1.0f)
                animation.playTogether(contentAnimator, ViewUtils.appearAnimator((fragment.binding!! as MainScreenBinding).status))
                animation.duration = 200L
                animation
            }
            else -> (target as AmountView).findViewById<ConstraintLayout>(R.id.amountLayout)
        }
}
