package app.ext

import android.view.View
import androidx.fragment.app.Fragment
import app.media.resolveThemeAttr
import app.media.setBackgroundTintFromAttr

/** The colour of the theme attribute [attr] in this screen's theme. */
fun Fragment.getColorAttr(attr: Int): Int = requireContext().resolveThemeAttr(attr)

/** Tints [view]'s background in the colour of the theme attribute [attr]. */
fun setBackgroundTintAttr(attr: Int, view: View) = view.setBackgroundTintFromAttr(attr)
