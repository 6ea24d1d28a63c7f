/*
 * Sets a view's height to each Int frame of an animator and reassigns the layout params so the
 * change is laid out.
 */
package app.media

import android.animation.ValueAnimator
import android.view.View

class ViewHeightAnimator(
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        view.layoutParams.apply {
            height = valueAnimator.animatedValue as Int
        }.let(view::setLayoutParams)
    }
}
