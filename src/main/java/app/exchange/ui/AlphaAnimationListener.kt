package app.exchange.ui

import android.animation.ValueAnimator
import app.alertdetails.AlertDetailsFragment
import app.base.KeyboardAwareFragment

/**
 * One listener class serves two screens; location picks which fragment type it casts to.
 */
class AlphaAnimationListener(
    val fragment: KeyboardAwareFragment<*, *>,
    val location: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Location 0 expects a NewExchangeFragment, any other value an AlertDetailsFragment; a
        // mismatched pair throws ClassCastException.
        when {
            location == 0 -> {
                // The animator must be built with ofFloat, otherwise this cast fails.
                val alpha = animation.animatedValue as Float
                val binding = (fragment as NewExchangeFragment).binding
                binding.titleText.alpha = alpha
            }
            else -> {
                val alpha = animation.animatedValue as Float
                val binding = (fragment as AlertDetailsFragment).binding
                binding.view9.alpha = alpha
            }
        }
    }
}
