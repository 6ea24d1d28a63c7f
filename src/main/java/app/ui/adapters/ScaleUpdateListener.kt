/*
 * Each frame, applies the captured animator's current Float value as both the horizontal and
 * vertical scale of the holder's root, so the view scales uniformly.
 */
package app.ui.adapters

import android.animation.ValueAnimator

class ScaleUpdateListener(
    val animator: ValueAnimator,
    val holder: TransferViewHolder,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val source = animator
        holder.let {
            val scale = (source.animatedValue as Float)
            it.binding.root.scaleX = scale
            it.binding.root.scaleY = scale
        }
    }
}
