/*
 * When the watched animation ends, sets titleText to the held text and starts titleShowAnimator,
 * so the new title only appears after that animation. Cancel also reaches onAnimationEnd.
 */
package app.main.rx

import android.animation.Animator
import android.animation.AnimatorSet

class ShowTextAfterAnimationListener(
    private val owner: CheckPinFragment,
    private val text: String
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        owner.viewBinding!!.titleText.text = text
        (owner.titleShowAnimator.value as AnimatorSet).start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
