/*
 * Copies each animated value into the blur view's background color, so the animator must produce
 * Int values.
 */
package app.media

import android.animation.ValueAnimator
import eightbitlab.com.blurview.BlurView

class BackgroundColorListener(val blurView: BlurView)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        blurView.setBackgroundColor(value)
    }
}
