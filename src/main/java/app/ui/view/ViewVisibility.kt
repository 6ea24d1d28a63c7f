package app.ui.view

import android.view.View

/** Whether the view is shown (VISIBLE; INVISIBLE and GONE both count as hidden). */
fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

/**
 * Shows the view; [onShown] runs once it is visible. The compiled callers pass the default-argument
 * mask of the original call as [defaults] (7: every argument left at its default); it changes nothing.
 */
fun View.showView(onShown: (() -> Unit)? = null, @Suppress("UNUSED_PARAMETER") defaults: Int = 0) {
    visibility = View.VISIBLE
    onShown?.invoke()
}
