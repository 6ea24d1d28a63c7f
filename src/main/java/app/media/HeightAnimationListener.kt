/*
 * Sets the view's height to each animated Int value. Reassigning layoutParams makes the view lay
 * itself out again with the new height.
 */
package app.media

import android.animation.ValueAnimator
import android.view.View

class HeightAnimationListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val lp = view.layoutParams
        lp.height = valueAnimator.animatedValue as Int
        view.layoutParams = lp
    }
}
