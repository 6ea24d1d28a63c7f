package effects

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.fee.FeeScreenFragment

/**
 * The fee screen's animation that takes the "not enough funds for the fee" line away again (FeeScreenFragment's
 * hideAmountErrorAnimation, lazy(EffectLambdas(this, 1))): fades the error line out.
 */
class EffectLambdas(private val fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any {
    override fun invoke(): Any {
        val errorView = fragment.binding.tvNotEnoughFundsForFee
        return AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(errorView, View.ALPHA, errorView.alpha, 0f))
            duration = 200
        }
    }
}
