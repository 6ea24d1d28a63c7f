/*
 * Hides the error text once the animator set it listens to ends, which also happens on cancel;
 * BuyFragment attaches it when reversing the fade, and the other callbacks do nothing.
 */
package actions

import android.animation.Animator
import app.media.hide

internal class HideErrorListener(val screen: BuyFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        //do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        screen.binding!!.tvError.hide()
    }

    override fun onAnimationCancel(animation: Animator) {
        //do nothing
    }

    override fun onAnimationStart(animation: Animator) {
        //do nothing
    }
}
