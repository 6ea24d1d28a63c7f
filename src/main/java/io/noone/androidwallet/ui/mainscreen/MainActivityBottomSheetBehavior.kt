/*
 * A bottom sheet behavior that, on each touch event it handles, attaches a ConsumeTouchListener to
 * the sheet view before letting the standard behavior process the event.
 */
package io.noone.androidwallet.ui.mainscreen

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import touch.ConsumeTouchListener

class MainActivityBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet) : BottomSheetBehavior<V>(context, attrs) {
    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // A new listener object is created and set on every touch event, replacing the one set by
        // the previous event.
        child.setOnTouchListener(ConsumeTouchListener())
        return super.onTouchEvent(parent, child, event)
    }
}
