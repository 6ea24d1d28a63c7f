/*
 * Listener that hides the fragment's error text when an animation ends; Android also calls
 * onAnimationEnd after a cancel.
 */
package app.alertdetails

import android.animation.Animator
import app.media.hide

class AnimationEndListener(
    val target: AlertDetailsFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        target.binding.tvError.hide()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
