package theme

import android.content.Context
import com.google.android.material.resources.MaterialAttributes

/** Theme attribute lookups under the name app.ui.config.ViewMetrics calls. */
object ThemeUtils {
    /** The boolean the context's theme holds for [attr], or [defaultValue] when the theme does not set it. */
    @JvmStatic
    fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean =
        MaterialAttributes.resolveBoolean(context, attr, defaultValue)
}
