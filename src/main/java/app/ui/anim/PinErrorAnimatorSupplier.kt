package app.ui.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.base.KeyboardAwareFragment
import io.noone.androidwallet.databinding.ScreenPinBinding

/**
 * The shake of the PIN field after a wrong PIN, for a lazy value of the screen.
 * Kind 5 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class PinErrorAnimatorSupplier(private val target: Any, private val kind: Int) : () -> AnimatorSet {
    override fun invoke(): AnimatorSet {
        val binding = (target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding
        val shake = ObjectAnimator.ofFloat(binding.pinInput.root, View.TRANSLATION_X, 0f, 24f, -24f, 16f, -16f, 8f, -8f, 0f)
        shake.duration = 400L
        return AnimatorSet().apply { play(shake) }
    }
}
