package app.extensions

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.media.applyWindowInsets

/**
 * Keeps a screen's root clear of the system bars: their insets are added to the root's own padding
 * (again on each insets pass, from the padding it had first).
 */
fun View.setupRoot() = applyWindowInsets { view, insets, padding ->
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom + bars.bottom)
    insets
}
