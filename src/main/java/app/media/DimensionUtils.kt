package app.media

import android.content.Context

/** Size helpers for Java-style callers; dp values use the system density, as dipToPxRounded does. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dipToPxRounded()

    /** [dp] in pixels (the currency rows' icon border is dimension(1)). */
    @JvmStatic
    fun dimension(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
