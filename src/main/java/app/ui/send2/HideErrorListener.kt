/*
 * Hides tvBottomError when the animator it is attached to ends; the start, repeat and cancel
 * callbacks do nothing, yet Animator.cancel() also calls onAnimationEnd, so a cancel hides it too.
 */
package app.ui.send2

import android.animation.Animator
import app.media.hide

class HideErrorListener(
    private val owner: AssetSendFragment
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animator) {
        val errorView = this.owner.binding.tvBottomError
        errorView.hide()
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }

    override fun onAnimationStart(animation: Animator) {
        // no-op
    }
}
