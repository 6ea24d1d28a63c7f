/*
 * Hides the overlay root when an animation ends. Animator.cancel also calls onAnimationEnd, so a
 * cancelled animation hides it too, and viewBinding must still be set.
 */
package app.main.rx

import android.animation.Animator
import app.media.hide

class HideOnAnimationEndListener(
    private val owner: CheckPinFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        owner.viewBinding!!.overlay.root.hide()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
