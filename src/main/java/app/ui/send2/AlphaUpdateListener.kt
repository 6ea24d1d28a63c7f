/*
 * Copies each animated float of the fragment's alpha animator onto the bottom error text's alpha,
 * frame by frame.
 */
package app.ui.send2

import android.animation.ValueAnimator

class AlphaUpdateListener(
    private val owner: AssetSendFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        this.owner.binding.tvBottomError.setAlpha(value)
    }
}
