package app.pin

import android.animation.Animator
import android.view.View
import app.base.KeyboardAwareFragment
import io.noone.androidwallet.databinding.ScreenPinBinding
import kotlin.jvm.functions.Function1

/**
 * PIN entry screen; its binding is ScreenPinBinding.
 */
class PinScreen : KeyboardAwareFragment() {

    class PinAnimatorListener(
        private val screen: PinScreen
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            val binding = screen.binding as ScreenPinBinding
            // Shows the view at animation start so the fade-in is visible from its first frame.
            app.media.ViewUtils.show(binding.tvPasscodeOption)
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Binds an already-inflated view to ScreenPinBinding.
     */
    object PinBindingFunction : Function1<View, ScreenPinBinding> {
        override fun invoke(p0: View): ScreenPinBinding {
            return ScreenPinBinding.bind(p0)
        }

    }

}
