/*
 * Hides the send screen's message text when an animation ends; the start, repeat and cancel
 * callbacks do nothing.
 */
package app.exchange4

import android.animation.Animator
import app.media.hide
import io.noone.androidwallet.databinding.SendScreenBinding as SendBinding

class ErrorAnimatorListener(
    private val sendFragment: SendFragment
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Requires the fragment's binding to be non-null, else it throws.
     */
    override fun onAnimationEnd(animation: Animator) {
        ((sendFragment.binding!! as SendBinding).messageText).hide()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
