/*
 * Returns the request's result to the caller as a quoted JSON string literal. The request id is
 * the string form of the request's requestId.
 */
package app.bridge.command

import app.wallet.session.ApproveRequestData
import brinovan.ExecuteResultCallback
import org.json.JSONObject

class QuotedResponseCommand ( private val request: ApproveRequestData) : BridgeCommand() {
    private val requestId: String
    init {
        requestId = request.requestId.toString()
    }

    override fun getRequestId(): String = requestId

    override fun execute(callback: ExecuteResultCallback) {
        try {

            // String interpolation turns a null result into the text null, which is then quoted.
            // The caller therefore receives "\"null\"" rather than JSON null.
            callback.invoke(true, JSONObject.quote("${request.result}"))
        } catch (e: Exception) {
            callback.invoke(false,
                "{\"code\": -32000, \"message\": \"${e.message}\"}")
        }

    }

}
