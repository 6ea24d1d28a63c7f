/*
 * Spins the error view's rotation animator forward while a single finger is down and reverses it
 * on release.
 */
package app.media

import android.view.MotionEvent
import android.view.View
import io.noone.ui_components.ui.LoadingErrorView

class LoadingTouchListener(
    private val loadingErrorView: LoadingErrorView
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1) {
            loadingErrorView.apply {
                rotationAnimator.apply {
                    // Drops the end listener added by the previous release, so listeners do not
                    // pile up across presses.
                    removeAllListeners()
                    start()
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            loadingErrorView.apply {
                rotationAnimator.apply {
                    addListener(ErrorViewEndListener(loadingErrorView))
                }.reverse()
            }
        }
        // Returning false leaves the event unconsumed.
        return false
    }
}
