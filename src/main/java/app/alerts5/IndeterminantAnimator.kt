package app.alerts5

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * The endless loading pulse of a placeholder row: each view fades to 0.4 alpha and back, 150 ms
 * after the one before it, until [cancel] stops it and restores the views.
 */
class IndeterminantAnimator(private val views: List<View>) {

    private var animatorSet: AnimatorSet? = null

    fun start() {
        val set = AnimatorSet()
        set.playTogether(
            views.mapIndexed { index, view ->
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f).apply {
                    startDelay = 150L * index
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }
            }
        )
        set.duration = 700L
        animatorSet = set
        set.start()
    }

    fun cancel() {
        animatorSet?.cancel()
        animatorSet = null
        views.forEach { it.alpha = 1f }
    }
}
