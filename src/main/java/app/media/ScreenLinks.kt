package app.media

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The colour a theme attribute names (a colour attribute resolved through references). */
fun Context.colorFromAttr(attr: Int): Int = resolveThemeAttr(attr)

fun Fragment.colorFromAttr(attr: Int): Int = requireContext().colorFromAttr(attr)

/**
 * Makes each given part of the text a link in [color] (underlined when [underline] is set) that runs
 * its click listener; parts the text does not hold are skipped.
 */
fun TextView.makeLinks(links: Array<Pair<String, View.OnClickListener>>, color: Int, underline: Boolean) {
    val spannable = SpannableString(text)
    for ((part, listener) in links) {
        val start = text.indexOf(part)
        if (part.isEmpty() || start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            override fun updateDrawState(paint: TextPaint) {
                paint.color = color
                paint.isUnderlineText = underline
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/** Builds the screen's view again (detached and attached in its fragment manager), bound to its model's current state. */
fun Fragment.refresh() {
    parentFragmentManager.beginTransaction().detach(this).commitNow()
    parentFragmentManager.beginTransaction().attach(this).commitNow()
}
