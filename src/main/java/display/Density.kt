package display

import android.content.Context

/** The screen density that [dpToPx] converts with; set from a context by [initDensity] (1 until then). */
private var density = 1f

/** Takes the screen density of [context] for later [dpToPx] conversions. */
fun initDensity(context: Context) {
    density = context.resources.displayMetrics.density
}

/** [dp] density-independent pixels in screen pixels. */
fun dpToPx(dp: Float): Float = dp * density
