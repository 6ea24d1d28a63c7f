package app.media

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

/**
 * This text with [part] (where it occurs) drawn in [color], and underlined when [underline] is set;
 * the rest of the text keeps the view's own colour.
 */
fun String.buildText(part: String, color: Int, underline: Boolean): CharSequence {
    val start = if (part.isEmpty()) -1 else indexOf(part)
    if (start < 0) return this
    val end = start + part.length
    return SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (underline) setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
