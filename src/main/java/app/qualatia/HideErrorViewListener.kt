package app.qualatia

import android.animation.Animator
import app.media.ViewUtils
import io.noone.account_connect.ui.QualaTiaFragment

class HideErrorViewListener(val ui: QualaTiaFragment) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // one-shot: a later forward run must not hide the error again
        animator.removeListener(this)
        // Binding must still exist when the fade ends, or this throws.
        val b =  ui.binding!!
        ViewUtils.hide(b.tvError)
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
