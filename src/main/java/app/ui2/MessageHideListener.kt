package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.media.hide

/** Ends the scanner message's hide: once its fade has run back, the message is gone (while the screen has its view). */
class MessageHideListener(private val fragment: QrScanFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.view != null) fragment.binding.tvMessage.hide()
    }
}
