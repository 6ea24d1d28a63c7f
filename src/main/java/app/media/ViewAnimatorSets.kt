package app.media

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** The view's alpha from its current one to [alpha], as a set to play with others (the confirmation screen's result transition). */
fun View.alphaAnimator(alpha: Float): AnimatorSet =
    AnimatorSet().apply { play(ObjectAnimator.ofFloat(this@alphaAnimator, View.ALPHA, this@alphaAnimator.alpha, alpha)) }

/** The view's height from its current one down to 0. */
fun View.collapseAnimator(): ValueAnimator =
    ValueAnimator.ofInt(height, 0).apply { addUpdateListener(HeightAnimationListener(this@collapseAnimator)) }

/** The view shown and its height from 0 up to its natural (unconstrained) height. */
fun View.expandAnimator(): ValueAnimator {
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(unspecified, unspecified)
    val targetHeight = measuredHeight
    visibility = View.VISIBLE
    return ValueAnimator.ofInt(0, targetHeight).apply { addUpdateListener(HeightAnimationListener(this@expandAnimator)) }
}
