package exchange2

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import app.shimmer.CollectionUtils.wrapSingleton
import viewext.fadeIn
import kotlin.random.Random

class InputCurtainAnimator {

    private var animatorSet: AnimatorSet? = null

    /**
     * Starts an infinite 0.4 alpha pulse on view (a one-element list: the stagger is 150 ms per
     * index).
     */
    fun fadeInChildren(view: View) {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            *wrapSingleton(view).mapIndexed { index, child ->
                child.fadeIn(
                    0.4f,
                    startDelay = 150L * index,
                    repeatMode = ValueAnimator.REVERSE,
                    repeatCount = ValueAnimator.INFINITE,
                )
            }.toTypedArray()
        )
        // random start offset of up to 250 ms
        animatorSet.startDelay = Random.nextLong(250L)
        animatorSet.duration = 700L
        // Kept so cancelFade can stop it; a second call without cancelFade replaces the reference
        // but leaves the old set running.
        this.animatorSet = animatorSet
        animatorSet.start()
    }

    fun cancelFade(view: View) {
        animatorSet?.cancel()
        animatorSet = null
        view.clearAnimation()
    }

}
