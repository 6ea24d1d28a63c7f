/*
 * Applies window insets by adding the status bar and bottom insets to the base padding in rect.
 * Insets are passed on unchanged, or, when padHorizontal is set, with only their horizontal part.
 */
package app.media

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

class HorizontalInsetsListener(val view: View,
                               val padHorizontal: Boolean)
    : Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> {
    /**
     * The captured view is padded, not the view argument, and rect's top and bottom are the base
     * values the insets add to.
     */
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, rect: Rect): WindowInsetsCompat {
        // Top padding takes the status bar inset, bottom padding the bottom inset
        val padTop = rect.top + windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val padBottom = rect.bottom + windowInsets.systemWindowInsetBottom
        this.view.updatePadding(top = padTop, bottom = padBottom)

        return if (padHorizontal) {
            // Zeroing top and bottom hides the vertical insets from whoever receives the result.
            // For example, left 0, top 24, right 48, bottom 16 becomes 0, 0, 48, 0.
            windowInsets.replaceSystemWindowInsets(Rect(windowInsets.systemWindowInsetLeft, 0, windowInsets.systemWindowInsetRight, 0))
        } else windowInsets
    }
}
