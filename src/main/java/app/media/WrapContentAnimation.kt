/*
 * Expands a view's height from near zero toward targetHeight, then switches to WRAP_CONTENT on the
 * final frame so the view takes its measured size.
 */
package app.media

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class WrapContentAnimation(
    private val targetHeight: Int,
    private val view: View
) : Animation() {

    override fun applyTransformation(value: Float, t: Transformation) {
        view.apply {
            layoutParams.apply {
                height = if (value == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    // Example: targetHeight 300 at value 0.25 gives 75.
                    Math.max(1, (targetHeight * value).toInt())
                }
            }
            requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
