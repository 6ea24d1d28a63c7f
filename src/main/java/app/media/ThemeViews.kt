package app.media

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * The colour of the theme's [attr] on [view]: a text's colour (the chips of the mnemonic screen), the
 * background colour of any other view (the cards of the replacement sheet, app.cylevan.CyleVanDialog).
 */
fun themeTextColor(attr: Int, view: View) {
    if (view is TextView) view.setTextColorFromAttr(attr) else view.setBackgroundColor(view.context.resolveThemeAttr(attr))
}

/** The text appearance that the theme's [attr] names (a style reference); nothing when the theme has none. */
fun TextView.styleRes(attr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
        TextViewCompat.setTextAppearance(this, value.resourceId)
    }
}

/** The icon of the theme in use ([light] or [dark] url), the default logo while none is loaded (the replacement sheet's panels). */
fun android.widget.ImageView.loadIcon(light: String?, dark: String?) = loadIcon(null, light, dark)
