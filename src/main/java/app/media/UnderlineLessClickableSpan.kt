/*
 * Handles taps on a span by clearing the selection, redrawing and delegating to the wrapped
 * listener, and draws the link without an underline.
 */
package app.media

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import span.DrawableSpanHandler as ClickableLink

class UnderlineLessClickableSpan(
    private val listener: ClickableLink
) : ClickableSpan() {

    override fun onClick(widget: View) {
        (widget as TextView).text.let { it as Spannable }.let {
            Selection.setSelection(it, 0)
            widget.invalidate()

            listener.onClickListener.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // Runs after super so the link color is kept but the underline is removed.
        ds.isUnderlineText = false
    }
}
