/*
 * Shows one error popup at a time at the top of the screen, with an optional auto-hide timer and
 * optional swipe-to-dismiss. showPopup fills in the icon and text, dismisses whatever is in
 * currentPopup, shows the new window and reposts the shared dismissRunnable on the main handler.
 * DismissCallback, attached through SwipeDismissTouchListener, pauses that timer during a drag and
 * reposts it afterwards. The object holds all of this state, so every caller shares one popup
 * slot, one timer and one priority.
 */
package app.ui.popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.media.setVisibleIf
import app.ui.popup2.AlertPriority as AlertsScreenCallbacks
import app.ui.popup2.ErrorPopupModel
import app.ui.popup.SwipeDismissTouchListener.SwipeDismissListener
import androidx.core.content.ContextCompat
import io.noone.androidwallet.R

object PopupHelper {
    val mainHandler = Handler(Looper.getMainLooper())
    val dismissRunnable = DismissPopupTask()
    @JvmField
    var currentPopup: PopupWindow? = null
    val dismissFactory = DismissCallbackFactory()

    @JvmField
    var priority = AlertsScreenCallbacks.LOW

    fun showPopup(popupModel: ErrorPopupModel) {
        val context = popupModel.context
        val message = popupModel.message
        Log.d("POPUP_DEBUG", "error: $message")
        // The model's priority is stored globally before the popup is shown;
        // DismissCallback.onDismiss resets it to LOW.
        PopupHelper.setPriority(popupModel.priority)
        val autoHide = popupModel.isDismissTimerEnable
        val isSwipeEnable = popupModel.isSwipeEnable
        // Fixed at 3.5 seconds, used both for the first auto-hide and for reposting after a drag.
        val showTime = 3500L
        // Without swipe enabled there is no callback, so no touch interceptor is set and dragging
        // cannot pause or restart the timer.
        val dismissCallback = if (isSwipeEnable) {
            dismissFactory.invoke(autoHide, showTime) {
                popupModel.onDismiss()
            }
        } else null
        // Any exception while inflating or showing is only printed; steps already done, such as
        // dismissing the previous popup, are not undone.
        try {
            val layout = context.inflateLayout(2131558797)
            val icon = popupModel.drawable.value?.let { ContextCompat.getDrawable(context, it) }
            val errorIcon = layout.findViewById<ImageView>(R.id.errorIcon)
            if (icon == null) {
                errorIcon.setVisibleIf(false)
            } else {
                errorIcon.setVisibleIf(true)
                errorIcon.setImageDrawable(icon)
            }
            layout.findViewById<TextView>(R.id.errorText).setText(message)

            val popupWindow = layout.createPopupWindow()
            currentPopup?.dismiss()
            dismissCallback?.let { popupWindow.setTouchInterceptor(SwipeDismissTouchListener(layout, it)) }
            popupWindow.showAtLocation(layout, Gravity.TOP, 0, 0)
            currentPopup = popupWindow
            // A timer posted for an earlier popup is removed, so it cannot hide this one early.
            mainHandler.removeCallbacks(dismissRunnable)
            if (autoHide) mainHandler.postDelayed(dismissRunnable, showTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun Context.inflateLayout(layoutResId: Int): View {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root, layout params declared on the layout's root view are not applied; the
        // window size comes from createPopupWindow instead.
        return inflater.inflate(layoutResId, null)
    }

    /**
     * Full width and content height, and not focusable, so key input stays with the window
     * beneath.
     */
    fun View.createPopupWindow(): PopupWindow = PopupWindow(
        this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
    ).apply {
        animationStyle = 2132017536
        isFocusable = false
    }

    @JvmStatic
    fun setPriority(priority: AlertsScreenCallbacks) {
        Log.d("POPUP_DEBUG", priority.name)
        PopupHelper.priority = priority
    }

    // Pauses the auto-hide timer while the popup is dragged and restores it afterwards.
    class DismissCallback(
        var autoDismiss: Boolean,
        val duration: Long,
        val onDismissCallback: () -> Unit
    ) : SwipeDismissListener {
        override fun onDismiss() {
            setPriority(AlertsScreenCallbacks.LOW)
            // Clearing autoDismiss stops a later onDragEnd from reposting the timer for a popup
            // that is already gone.
            autoDismiss = false
            currentPopup?.dismiss()
            onDismissCallback()
        }

        override fun onDragStart() {
            // Removing the runnable stops the pending auto-hide while the finger is down.
            mainHandler.removeCallbacks(dismissRunnable)
        }

        override fun onDragEnd() {
            if (autoDismiss) mainHandler.postDelayed(dismissRunnable, duration)
        }
    }
}
