package app.exchange.processing

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.base.KeyboardAwareFragment
import io.noone.androidwallet.databinding.ScreenPinBinding

/**
 * The PIN screen's overlay fading in, for a lazy value of the screen.
 * Kind 4 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class AnimatorSupplier(private val target: Any, private val kind: Int) : () -> AnimatorSet {
    override fun invoke(): AnimatorSet {
        val overlay = ((target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding).overlay.root
        return AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(overlay, View.ALPHA, 0f, 1f).setDuration(300L))
        }
    }
}
