package app.util2

import com.google.android.material.snackbar.BaseTransientBottomBar
import java.lang.reflect.InvocationTargetException

// The window-inset margins of material's BaseTransientBottomBar and its updateMargins(), which its
// insets listener sets and calls (ActionHandler.onApplyWindowInsets is that listener). They are
// private in the served material, so they are reached by reflection under their real names.

private fun insetField(name: String) =
    BaseTransientBottomBar::class.java.getDeclaredField(name).apply { isAccessible = true }

var BaseTransientBottomBar<*>.extraBottomMarginWindowInset: Int
    get() = insetField("extraBottomMarginWindowInset").getInt(this)
    set(value) = insetField("extraBottomMarginWindowInset").setInt(this, value)

var BaseTransientBottomBar<*>.extraLeftMarginWindowInset: Int
    get() = insetField("extraLeftMarginWindowInset").getInt(this)
    set(value) = insetField("extraLeftMarginWindowInset").setInt(this, value)

var BaseTransientBottomBar<*>.extraRightMarginWindowInset: Int
    get() = insetField("extraRightMarginWindowInset").getInt(this)
    set(value) = insetField("extraRightMarginWindowInset").setInt(this, value)

fun BaseTransientBottomBar<*>.updateMargins() {
    val method = BaseTransientBottomBar::class.java.getDeclaredMethod("updateMargins")
        .apply { isAccessible = true }
    try {
        method.invoke(this)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
