package uikit

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.media.DimensionUtils

/** [dp] density-independent pixels in screen pixels. */
fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)

/** Whether [view] is shown and at least partly on the screen. */
fun isShownOnScreen(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())

/**
 * Shows [content] as a short-lived popup at the bottom of the screen, [bottomOffset] pixels above
 * it (above a panel that stays shown), for two seconds.
 */
fun showPopup(context: Context, content: View, bottomOffset: Int) {
    val anchor = (context as? android.app.Activity)?.window?.decorView ?: return
    val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popup.showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, bottomOffset)
    content.postDelayed({ if (popup.isShowing) popup.dismiss() }, 2000L)
}
