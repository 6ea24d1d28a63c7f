/*
 * Each frame, sets the holder's root alpha to the captured animator's current Float value.
 */
package app.ui.adapters

import android.animation.ValueAnimator

class AlphaUpdateListener(
    val animator: ValueAnimator,
    val holder: TransferViewHolder,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        holder.binding.root.alpha = animator.animatedValue as Float
    }
}
