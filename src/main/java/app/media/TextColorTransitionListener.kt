/*
 * Copies each animator frame's Int value into the TextView's text color; non-Int values fail the
 * cast.
 */
package app.media

import android.animation.ValueAnimator
import android.widget.TextView

class TextColorTransitionListener(
    private val textView: TextView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        val newTextColor = it.animatedValue as Int

        textView.setTextColor(newTextColor)
    }
}
