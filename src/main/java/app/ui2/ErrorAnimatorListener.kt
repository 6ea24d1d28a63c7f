/*
 * Hides the scanner's error line when an animation ends; start, cancel and repeat do nothing.
 */
package app.ui2

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import app.media.hide

class ErrorAnimatorListener(
    val fragment: QrScanFragment
) : AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Also runs after a cancel, so the line is hidden however the run stops.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.tvError.hide()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
