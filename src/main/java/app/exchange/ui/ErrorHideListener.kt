package app.exchange.ui

import android.animation.Animator
import app.media.hide

/**
 * Animator listener that hides the bottom error text once the animation ends.
 */
class ErrorHideListener(val fragment: NewExchangeFragment) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Hides only on end; a cancelled animation leaves the bottom error text visible.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.tvBottomError.hide()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
