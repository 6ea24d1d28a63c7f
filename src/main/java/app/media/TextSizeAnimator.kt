/*
 * Sets the TextView's text size from each animator frame, which must be a Float; the setter reads
 * it as scaled pixels.
 */
package app.media

import android.animation.ValueAnimator
import android.widget.TextView

class TextSizeAnimator(
    private val textView: TextView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val tmpTextSize = valueAnimator.animatedValue as Float
        textView.textSize = tmpTextSize
    }
}
