/*
 * Reacts to state changes of the first modal bottom sheet. Dragging hides the keyboard. Collapsing
 * or hiding pops fragments out of the sheet's frame, then runs the activity's pending callback
 * once and resets it. Sliding sets the tint view's opacity.
 */
package app.mainscreen

import android.view.View
import app.media.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity

class FirstSheetCallback(private val activity: MainActivity) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> activity.window.decorView.hideKeyboard()
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                // While the app is locked, a collapse leaves the sheet's fragments and the pending
                // callback untouched.
                if (activity.appLockingManager.isLocked) return // don`t handle
                // Each pass looks up the frame's fragment again. The loop ends when the frame is
                // empty or popBackStackImmediate reports nothing to pop.
                do {
                    val instance =
                        activity.supportFragmentManager.findFragmentById(R.id.first_modal_buttom_sheet_frame)
                    ?: break
                    // 1) add check for case after fragment is saved
                    // 2) add pending callback
                    if (!activity.supportFragmentManager.isStateSaved) {
                        if (!activity.supportFragmentManager.popBackStackImmediate()) break
                    } else {
                        // After state is saved, the fragment manager cannot run the pop. The sheet
                        // is therefore re-expanded over the fragment, and the pending callback
                        // stays queued.
                        activity.mFirstBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        return
                    }
                } while (instance != null)
                // Reached once the frame is empty or nothing could be popped. The callback is then
                // replaced by a no-op, so a later collapse does not run it again.
                activity.pendingCallback.invoke()
                activity.pendingCallback = {}
            }
            else -> {
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The tint's opacity follows slideOffset and reaches 1 when the sheet is fully expanded.
        activity.firstBottomSheetTintView.alpha = slideOffset
    }
}
