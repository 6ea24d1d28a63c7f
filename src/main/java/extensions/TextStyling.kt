package extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View

/** The colour the theme gives the attribute [colors] (e.g. android.R.attr.textColorPrimary). */
fun Context.colorFor(colors: Int): Int =
    TypedValue().also { theme.resolveAttribute(colors, it, true) }.data

/** [text] with its first occurrence of [part] in [color], and bold too when [bold]. */
fun styled(text: String, part: String, color: Int, bold: Boolean): CharSequence {
    val start = text.indexOf(part)
    if (start < 0) return text
    val end = start + part.length
    return SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Shows the view when [visible], else removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
