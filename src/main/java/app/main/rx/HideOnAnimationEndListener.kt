package app.main.rx

import android.animation.Animator
import app.media.ViewUtils

/**
 * Hides the overlay only when its animation ends normally; a cancelled animation leaves the
 * overlay as it was.
 */
class HideOnAnimationEndListener(
    private val owner: CheckPinFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.hide(owner.viewBinding!!.overlay.root)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
