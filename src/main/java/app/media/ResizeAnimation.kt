/*
 * Grows a TextView's height in proportion to the animation progress, then sets it to 24 dp on the
 * final frame.
 */
package app.media

import app.media.dipToPxRounded as dpToPx
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

class ResizeAnimation(
    private val view: TextView,
    private val initialHeight: Int
) : Animation() {

    override fun applyTransformation(value: Float, t: Transformation) {
        view.apply {
            layoutParams.apply {
                height = if (value == 1f) {
                    24.dpToPx()
                } else {
                    // Example: initialHeight 200 at value 0.5 gives 100; the floor of 1 keeps the
                    // first frame from 0.
                    Math.max(1, 0.dpToPx() + (initialHeight * value).toInt())
                }
            }
            requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
