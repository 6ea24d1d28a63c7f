/*
 * Pushes a wallet event into the page by running window.ethereum.emit with the event name and its
 * data.
 */
package brinovan

import app.bridge.command.WebViewBridge
import app.logging.Logger2
import logging.Logger

class ScriptEventCallback(private val bridge: WebViewBridge) :
    Function2<String, String?, Unit> {
    override fun invoke(event: String, data: String?) {
        Logger2.d("==========Emitting event: $event, Data: ${data.orEmpty()}")
        // data is inserted unquoted as a JavaScript expression, so it must already be valid script
        // such as JSON; null data leaves the second argument empty.
        val script = "window.ethereum.emit('$event', ${data.orEmpty()});"
        // WebView methods must run on its UI thread, so the call is queued there with post.
        bridge.webView.run { post { bridge.webView.evaluateJavascript(script, null) } }
    }
}
