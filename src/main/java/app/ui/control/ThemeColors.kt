package app.ui.control

import android.content.Context
import android.util.TypedValue

/** The colour a theme attribute (android.R.attr.textColorPrimary ...) stands for in this context's theme. */
internal fun Context.getThemeColorCompat(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}
