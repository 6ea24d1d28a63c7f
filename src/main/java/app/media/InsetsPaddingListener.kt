/*
 * Adds the status bar height to a view's top padding and can optionally hide the top inset from
 * the rest of the hierarchy.
 */
package app.media

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(
    private val view: View,
    private val basePadding: Int,
    private val consumeInsets: Boolean
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {

    override fun invoke(
        v: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect
    ): WindowInsetsCompat {
        val tmpOldPadding = initialPadding.top

        // Example: base 8, initial top 4 and status bar 24 give top padding 36.
        view.updatePadding(top = basePadding + tmpOldPadding + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)

        return if (consumeInsets) {
            // Top is zeroed so later consumers see no top inset.
            val tmpRect = Rect(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)

            insets.replaceSystemWindowInsets(tmpRect)
        } else {
            insets
        }
    }
}
