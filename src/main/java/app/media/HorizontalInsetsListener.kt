package app.media

import android.graphics.Rect
import android.view.View
import u0.p0

class HorizontalInsetsListener(val view: View,
                               val padHorizontal: Boolean)
    : Function3<View, p0, Rect, p0> {
    override fun invoke(view: View, windowInsets: p0, rect: Rect): p0 {
        val insets = windowInsets.a

        // Top padding takes the status bar inset, bottom padding the bottom inset
        val padTop = rect.top + insets.f(1).b
        val padBottom = rect.bottom + windowInsets.a()
        this.view.updatePadding(top = padTop, bottom = padBottom)

        return if (padHorizontal) {
            windowInsets.f(Rect(windowInsets.b(), 0, windowInsets.c(), 0))
        } else windowInsets
    }
}
