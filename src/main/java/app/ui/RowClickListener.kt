package app.ui

import android.view.View
import app.browser.BrowserFragment
import app.webview.WebViewBinding

/** Shared click listener; [kind] selects the action performed on [target]. */
class RowClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The action depends on kind; target must be the matching type or the cast throws.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Toggling the checkbox fires its checked-change listener, if one is attached.
            0 -> (target as BitcoinCashDataGateway.ItemType).binding.checkBox.toggle()
            else -> ((target as BrowserFragment).binding!! as WebViewBinding).webView.reload()
        }
    }
}
