package app.encoding2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.base.KeyboardAwareFragment
import io.noone.androidwallet.databinding.ScreenPinBinding

/**
 * The PIN screen's title fading out, for a lazy value of the screen.
 * Kind 5 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class DispatchSupplier(private val target: Any, private val kind: Int) : () -> AnimatorSet {
    override fun invoke(): AnimatorSet {
        val title = ((target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding).titleText
        return AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(title, View.ALPHA, 1f, 0f).setDuration(300L))
        }
    }
}
