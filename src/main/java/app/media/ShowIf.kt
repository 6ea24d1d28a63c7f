package app.media

import android.view.View

/** Shows the view when [visible], else removes it from the layout (app.fee.FeeViewBinder's fee rows). */
fun View.showIf(visible: Boolean) = visibleOrGone(visible)
