package app.bridge.command

import android.webkit.JavascriptInterface
import android.webkit.WebView
import brinovan.ExecuteResultCallback
import brinovan.WebRequestHandler
import logging.Logger
import logging.Logger2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class WebViewBridge(
    val webView: WebView,
    private val requestHandler: WebRequestHandler
) {
    /** Runs the wallet's answer to one of the page's requests; its result goes back under the request's callback id. */
    fun sendResponse(command: BridgeCommand) {
        command.execute(ExecuteResultCallback(command, this))
    }

    // Handles responses from the wallet side
    fun respond(callbackId: String, result: String, success: Boolean) {
        // The id is quoted so it lands in the script as a string literal.
        val id = JSONObject.quote(callbackId)
        // Valid JSON is spliced in as a value; anything else is quoted, so arbitrary text cannot
        // break the script.
        val value = toJsValue(result)
        val js = if (success) {
            """
        window.ethereum.handleResponse($id, true, $value);
        """.trimIndent()
        } else {
            """
        window.ethereum.handleResponse($id, false, $value);
        """.trimIndent()
        }
        // evaluateJavascript must run on the WebView's thread, and JavascriptInterface calls
        // arrive on another thread.
        webView.post {
            webView.evaluateJavascript(js, null)
        }
    }

    // Passes JSON values through in canonical form and turns any other text into a string literal
    private fun toJsValue(result: String): String {
        return try {
            val tokener = JSONTokener(result)
            val value = tokener.nextValue()
            // Trailing content after the first value means the input is not a single JSON value,
            // so the whole text is quoted.
            if (tokener.nextClean() != 0.toChar()) {
                JSONObject.quote(result)
            } else when (value) {
                is JSONObject, is JSONArray -> value.toString()
                is String -> JSONObject.quote(value)
                is Number, is Boolean -> value.toString()
                // JSON null is emitted as the bare literal null.
                JSONObject.NULL -> "null"
                else -> JSONObject.quote(result)
            }
        } catch (e: JSONException) {
            // Unparsable input is sent as a quoted string rather than failing.
            JSONObject.quote(result)
        }
    }

    // Logs non-request events sent from JS
    @JavascriptInterface
    fun handleEvent(eventName: String, data: String?) {
        Logger2.d("==========Event received: $eventName, Data: $data")
    }

    // This method is called from JS
    @JavascriptInterface
    fun handleRequest(callbackId: String, requestData: String) {
        try {
            // Any exception thrown synchronously by the handler is reported back to the page under
            // the same callback id.
            requestHandler.invoke(requestData, callbackId)
        } catch (e: Exception) {

            respond(callbackId, e.message ?: "Error processing request", false)
        }
    }
}
