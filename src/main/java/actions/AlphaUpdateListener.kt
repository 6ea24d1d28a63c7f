/*
 * Copies each animated float frame into the error text's alpha, driving BuyFragment's error fade
 * in and out.
 */
package actions

import android.animation.ValueAnimator

internal class AlphaUpdateListener(val screen: BuyFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        screen.binding!!.tvError.apply {
            alpha = value
        }
    }
}
