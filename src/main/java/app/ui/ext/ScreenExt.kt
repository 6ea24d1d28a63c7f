package app.ui.ext

import app.media.ViewUtils
import app.screen.ClosableScreen

/** Closes the screen: a dialog is dismissed, a screen leaves the back stack. */
fun ClosableScreen.closeScreen() = ViewUtils.closeScreen(this)
