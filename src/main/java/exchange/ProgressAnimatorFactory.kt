/*
 * Builds an animator, not yet started, that counts a progress bar down from 100 to 0 over the
 * given number of seconds; for example, 30 gives 30000 ms.
 */
package exchange

import android.animation.ValueAnimator
import android.widget.ProgressBar

class ProgressAnimatorFactory : Function2<Long, ProgressBar, ValueAnimator> {
    override fun invoke(duration: Long, progressBar: ProgressBar): ValueAnimator {
        val animator = ValueAnimator.ofInt(100, 0)
        animator.addUpdateListener(ProgressUpdateListener(progressBar))
        animator.repeatCount = 0
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = duration * 1000L
        return animator
    }
}
