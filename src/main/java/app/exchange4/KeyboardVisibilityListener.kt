/*
 * On every layout pass, measures how much of the root view the visible window frame leaves out,
 * hides the included view when that gap is positive and shows it again otherwise.
 */
package app.exchange4

import android.graphics.Rect
import android.view.ViewTreeObserver
import app.media.animateAlpha
import app.media.hide
import app.media.show

class KeyboardVisibilityListener(
    val fragment: SendFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        with(fragment) {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)

            val screenHeight = binding.root.height.toDouble()
            val keypadHeight = screenHeight - r.bottom

            // Any gap counts: with root height 2000 and frame bottom 1200 the ratio is 0.4, so
            // included is hidden.
            if (keypadHeight / screenHeight > 0.0) { // keyboard visible
                binding.included.hide()
                binding.included.animateAlpha(0f, 1L).start()
            } else { // keyboard not visible
                binding.included.show()
                binding.included.animateAlpha(1f, 500L).start()
            }
        }
    }
}
