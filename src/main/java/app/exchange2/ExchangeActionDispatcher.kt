package app.exchange2

import app.browser.BrowserFragment

/**
 * One callback per kind; kind 2: the browser's camera-permission field (the QR mode's page, see
 * app.browser.PermissionViewModel) is loaded in the web view.
 */
class ExchangeActionDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> {
            val url = value as String
            (target as BrowserFragment).binding.webView.loadUrl(url)
        }
        else -> throw IllegalArgumentException("no ExchangeActionDispatcher of kind $kind")
    }
}
