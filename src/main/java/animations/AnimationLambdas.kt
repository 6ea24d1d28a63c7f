package animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.fee.FeeScreenFragment

/**
 * The fee screen's "not enough funds for the fee" animation (FeeScreenFragment's showAmountErrorAnimation,
 * lazy(AnimationLambdas(this, 1))): fades the screen's error line in.
 */
class AnimationLambdas(private val fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any {
    override fun invoke(): Any {
        val errorView = fragment.binding.tvNotEnoughFundsForFee
        return AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(errorView, View.ALPHA, errorView.alpha, 1f))
            duration = 200
        }
    }
}
