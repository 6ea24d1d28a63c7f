package app.cards

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import app.media.animateAlpha

/**
 * The loading pulse of a row's placeholders (CardViewHolder): the view's alpha goes to 0.4 and back, 700 ms each
 * way, until the holder cancels it; made unstarted.
 */
val View.loadingAnimator: AnimatorSet
    get() = AnimatorSet().apply {
        playTogether(animateAlpha(alpha = 0.4f, repeatMode = ValueAnimator.REVERSE, repeatCount = ValueAnimator.INFINITE))
        duration = 700L
    }
