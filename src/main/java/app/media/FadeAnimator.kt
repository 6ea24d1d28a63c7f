package app.media

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View

/**
 * An alpha animation of [view] to [alpha], repeated [repeatCount] times in [repeatMode] (ui.tron.resources.ComponentFactory
 * kind 5). Called in its compiled default form: [mask] bits 1, 2 and 3 leave [duration], [startDelay] and [interpolator]
 * at the animator's own.
 */
fun fadeAnimator(
    view: View,
    alpha: Float,
    duration: Long,
    startDelay: Long,
    interpolator: TimeInterpolator?,
    repeatMode: Int,
    repeatCount: Int,
    mask: Int,
): ObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha).apply {
    if (mask and 2 == 0) this.duration = duration
    if (mask and 4 == 0) this.startDelay = startDelay
    if (mask and 8 == 0) this.interpolator = interpolator
    this.repeatMode = repeatMode
    this.repeatCount = repeatCount
}
