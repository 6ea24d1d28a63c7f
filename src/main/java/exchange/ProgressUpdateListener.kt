/*
 * Copies each animated value into a progress bar.
 */
package exchange

import android.animation.ValueAnimator
import android.widget.ProgressBar

class ProgressUpdateListener(private val progressBar: ProgressBar) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        // The start value of 100 is set without animation, and later values animate.
        val isAnimated = progress != 100
        progressBar.setProgress(progress, isAnimated)
    }
}
