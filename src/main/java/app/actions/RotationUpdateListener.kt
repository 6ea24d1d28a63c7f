/*
 * Copies each animated float from the animator onto the dialog's secondary button rotation,
 * spinning it while the animation runs.
 */
package app.actions

import android.animation.ValueAnimator

class RotationUpdateListener(val animator: ValueAnimator, val owner: SimpleDialogScreen) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val floatValue = animator.animatedValue as Float
        owner.binding!!.secondaryButton.rotation = floatValue
        owner.binding!!.secondaryButton.rotation = floatValue
    }
}
