package app.browser

import android.view.View

/**
 * The browser's icon click (kind 0): reloads the page.
 */
class IconClickListener(private val fragment: BrowserFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.binding.webView.reload()
        }
    }
}
