package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Takes every touch on its view, so that none goes through to the views beneath it (the main screen's bottom sheet). */
class ConsumeTouchListener : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
