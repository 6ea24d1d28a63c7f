package extensions

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

// Animators of a view for an AnimatorSet, which sets their duration (app.cylevan.ViewActionMapper's send animation).

/** Fades the view from its current alpha to [alpha]. */
fun View.fadeTo(alpha: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, alpha)

/** Pulses the view's alpha down and back, over and over, while the set runs. */
fun View.pulseAnimator(): ObjectAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
    repeatMode = ValueAnimator.REVERSE
    repeatCount = ValueAnimator.INFINITE
}
