/*
 * Has the same end-of-animation behavior, but the observer attaches it when an error arrives with
 * errorRes 0. After the reversed fade finishes, the error view is hidden and the listener is
 * removed.
 */
package app.qualatia

import android.animation.Animator
import app.media.hide
import io.noone.account_connect.ui.QualaTiaFragment

class HideErrorViewOnEndListener(val ui: QualaTiaFragment) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // one-shot: a later forward run must not hide the error again
        animator.removeListener(this)
        // If the fragment's binding is gone by the time the animation ends, this throws.
        val b =  ui.binding!!
        b.tvError.hide()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
