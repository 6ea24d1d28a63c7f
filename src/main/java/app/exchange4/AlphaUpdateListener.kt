/*
 * Copies each frame's float from SendFragment's animator into the progress bar's alpha, fading it
 * between 0.1 and 1.
 */
package app.exchange4

import android.animation.ValueAnimator

class AlphaUpdateListener(val fragment: SendFragment) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        with(fragment) {
            val value = valueAnimator.animatedValue as Float
            binding.progressBar.alpha = value
        }
    }
}
