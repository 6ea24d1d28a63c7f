package app.navigation

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import app.base.BottomPaddingHost
import app.base.BottomPaddingListener

/**
 * Keeps the main screen clear of the system bars: the tab bar ends above the navigation bar and the
 * shown tab keeps its content above the tab bar. The tabs lie under the status bar and pad for it
 * themselves (the insets go on to them unconsumed).
 */
class WindowInsetsHandler(private val fragment: BottomNavFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, 0, bars.right, 0)
        val bottomNav = fragment.binding.bottomNav
        bottomNav.setPadding(bottomNav.paddingLeft, bottomNav.paddingTop, bottomNav.paddingRight, bars.bottom)
        (fragment.currentFragment as? BottomPaddingListener)?.setBottomPadding(bottomNav.height)
        (fragment.currentFragment as? BottomPaddingHost)?.applyBottomPadding(bottomNav.height)
        return insets
    }
}
