package app.ui.animation

import android.animation.Animator
import android.view.View
import app.fee.FeeScreenFragment

/**
 * What a screen does when one of its animations ends (handed to app.media.EndCallbackListener); [kind] picks it.
 * Kind 1, the fee screen: its overlay, faded out, is taken away so it no longer covers the screen.
 */
class FragmentCallbackDispatch(val fragment: Any, val kind: Int) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        when (kind) {
            1 -> (fragment as FeeScreenFragment).binding.overlay.visibility = View.GONE
        }
    }
}
