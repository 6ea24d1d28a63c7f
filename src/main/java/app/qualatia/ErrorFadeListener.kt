/*
 * Sets the error view's alpha to the animator's current value on every frame, so the animator must
 * produce Float values.
 */
package app.qualatia

import android.animation.ValueAnimator
import io.noone.account_connect.ui.QualaTiaFragment

class ErrorFadeListener(val ui: QualaTiaFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val b =  ui.binding!!
        b.tvError.setAlpha(animator.animatedValue as Float)
    }
}
