package zg

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touching the market list puts the search keyboard away; the touch itself goes on to the list. */
class ContentTouchListener(private val fragment: MarketFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) fragment.hideKeyboard()
        return false
    }
}
