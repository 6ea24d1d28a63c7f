package app.otp

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The one-time-code entry screen as app.ui.factory.FragmentCallback kind 4 plays it: a refused code shakes the
 * screen's view, as the PIN screen's shake does.
 */
class OtpScreen : Fragment() {
    val shakeAnimator: Lazy<AnimatorSet> = lazy {
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(requireView(), View.TRANSLATION_X, 0f, 24f, -24f, 16f, -16f, 8f, -8f, 0f))
            duration = 400
        }
    }
}
