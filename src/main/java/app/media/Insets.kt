package app.media

import android.view.View

/** Pads the view by the system bars' side insets (on top of its own padding). */
fun View.applyInsets() = applyWindowInsets(HorizontalInsetsListener(this, false))
