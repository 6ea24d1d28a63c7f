package app.ui.factory

import android.view.View
import app.browser.BrowserFragment

/**
 * One callback per kind; kind 6: the browser's controls-hidden flag (ShowBrowserModel.controlsHidden) hides or
 * shows the buttons under the page.
 */
class SwitchingFunction(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> {
            val hidden = value as Boolean
            val binding = (target as BrowserFragment).binding
            val visibility = if (hidden) View.GONE else View.VISIBLE
            binding.permissionButton.visibility = visibility
            binding.openExternalButton.visibility = visibility
            binding.copyButton.visibility = visibility
            binding.refreshButton.visibility = visibility
        }
        else -> throw IllegalArgumentException("no SwitchingFunction of kind $kind")
    }
}
