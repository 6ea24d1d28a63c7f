package app.media

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton

/** Sets [button]'s icon to the drawable that the theme's [attr] names. */
fun Fragment.setIconAttr(attr: Int, button: MaterialButton) {
    val value = TypedValue()
    if (requireContext().theme.resolveAttribute(attr, value, true)) button.setIconResource(value.resourceId)
}

/** Tints the button's icon in the colour of the theme's [attr]. */
fun MaterialButton.setIconTintAttr(attr: Int) {
    iconTint = ColorStateList.valueOf(context.resolveThemeAttr(attr))
}
