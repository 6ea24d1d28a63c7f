/*
 * Reacts to state changes of the second modal bottom sheet. Dragging hides the keyboard.
 * Collapsing or hiding pops fragments from the sheet's frame, then runs the activity's pending
 * callback once and resets it. Sliding sets the second tint view's opacity.
 */
package app.mainscreen

import android.view.View
import app.media.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity

class SecondSheetCallback(private val activity: MainActivity) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> activity.window.decorView.hideKeyboard()
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                // While the app is locked, a collapse leaves this sheet's fragments and the
                // pending callback as they are.
                if (activity.appLockingManager.isLocked) return // don`t handle
                // Repeats the lookup and pop until the frame holds no fragment or there is nothing
                // left to pop.
                do {
                    val instance =
                        activity.supportFragmentManager.findFragmentById(R.id.second_modal_buttom_sheet_frame)
                    ?: break
                    if (!activity.supportFragmentManager.isStateSaved) {
                        if (!activity.supportFragmentManager.popBackStackImmediate()) break
                    } else {
                        // Once state is saved, the pop cannot run. The sheet is re-expanded
                        // instead, and the pending callback is kept.
                        activity.mSecondBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        return
                    }
                } while (instance != null)
                // After the frame empties, the callback runs once and is replaced by a no-op.
                activity.pendingCallback.invoke()
                activity.pendingCallback = {}
            }
            else -> {
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Opacity follows slideOffset and reaches 1 when the sheet is fully expanded.
        activity.secondBottomSheetTintView.alpha = slideOffset
    }
}
