package app.ui.popup

import android.content.Context
import app.popup.AlertBehavior
import app.ui.popup2.AlertPriority
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * What a popup on the main screen shows and how it goes away: its priority against the popup on
 * screen, its text, the activity it belongs to, an optional display time, whether a timer and a
 * swipe close it, and what closing it means ([popupType]).
 */
abstract class PopupModel(
    open val priority: AlertPriority,
    open val message: String,
    open val popupCallback: MainActivity?,
    open val popupType: AlertBehavior,
    open val context: Context,
) {
    open val dismissTime: Long? = null
    open val isDismissTimerEnable: Boolean = false
    open val isSwipeEnable: Boolean = false

    /** Called when the popup is swiped away; a popup that only informs needs nothing more. */
    open fun onDismiss() {}
}
