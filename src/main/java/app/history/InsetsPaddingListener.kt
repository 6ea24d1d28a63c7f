/*
 * Applies the system bar insets as padding on the view given to the constructor, not on the view
 * passed to invoke. It returns the insets unchanged.
 */
package app.history

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(
    private val view: View,
) : Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> {

    override fun invoke(
        view: View,
        p: WindowInsetsCompat,
        rect: Rect,
    ): WindowInsetsCompat {
        val b = p.getInsets(WindowInsetsCompat.Type.systemBars())
        this.view.setPadding(b.left, b.top, b.right, b.bottom)
        return p
    }
}
