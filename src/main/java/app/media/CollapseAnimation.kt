/*
 * Shrinks a TextView's height linearly from initialHeight toward zero as the animation runs, then
 * hides it with GONE on the final frame.
 */
package app.media

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

class CollapseAnimation(
    private val view: TextView,
    private val initialHeight: Int,
) : Animation() {

    override fun applyTransformation(value: Float, t: Transformation) {
        view.apply {
            if (value == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.apply {
                    // Example: initialHeight 120 at value 0.25 gives 120 - 30 = 90.
                    height = initialHeight - (initialHeight * value).toInt()
                }
                requestLayout()
            }
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
