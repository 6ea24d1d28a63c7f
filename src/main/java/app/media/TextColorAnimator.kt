/*
 * Applies each animated value as the text color; the animator must produce Int color values or the
 * cast fails.
 */
package app.media

import android.animation.ValueAnimator
import android.widget.TextView

class TextColorAnimator(
    private val textView: TextView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        val newTextColor = it.animatedValue as Int

        textView.setTextColor(newTextColor)
    }
}
