package views

import android.content.Context
import android.view.View
import app.media.animateAlpha
import app.media.hasClipboardText
import app.media.invisible
import app.media.show

/** Shows the view; with [animate] it fades in from transparent. */
fun View.visible(animate: Boolean = false) {
    if (animate && visibility != View.VISIBLE) {
        alpha = 0f
        show()
        animateAlpha(1f).start()
    } else {
        show()
    }
}

/** Makes the view invisible (keeping its space); with [animate] it fades out first. */
fun View.invisible(animate: Boolean = false) {
    if (animate && visibility == View.VISIBLE) {
        animateAlpha(0f, endAction = { invisible(); alpha = 1f }).start()
    } else {
        invisible()
    }
}

/** Sets the drawable [resId] as the background of [view]. */
fun setBackgroundRes(resId: Int, view: View) {
    view.setBackgroundResource(resId)
}

/** True when the clipboard holds text that can be pasted. */
val Context.hasClipData: Boolean
    get() = hasClipboardText()
