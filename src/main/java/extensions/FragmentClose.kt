package extensions

import androidx.fragment.app.Fragment
import app.media.ViewUtils

/** Closes this screen: a dialog is dismissed, a screen leaves the back stack (ViewUtils.closeScreen). */
fun Fragment.close() = ViewUtils.closeScreen(this)
