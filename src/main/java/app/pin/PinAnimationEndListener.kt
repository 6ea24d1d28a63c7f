/*
 * When the current pin animation ends, switches the view to the success animation, shows the view
 * if hidden, and starts it.
 */
package app.pin

import android.animation.Animator
import app.ui.view.isViewVisible
import app.ui.view.showView
import io.noone.androidwallet.R

class PinAnimationEndListener(private val fragment: PinScreen): Animator.AnimatorListener {

    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // A repeat count of 0 makes the success animation play a single time rather than loop.
        fragment.requireBinding().animationView.repeatCount = 0
        fragment.requireBinding().animationView.setAnimation(R.raw.success)
        if (!fragment.requireBinding().animationView.isViewVisible()) {
            fragment.requireBinding().animationView.showView(null, 7)
        }

        fragment.requireBinding().animationView.playAnimation()
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    override fun onAnimationCancel(p0: Animator) {
    }

}
