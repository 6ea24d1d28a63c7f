/*
 * Builds the bridge's reply to an approved chain change. On success it passes the literal text
 * "null" to the callback. The request id comes from the request data. If invoking the callback
 * throws, it instead sends a JSON-RPC 2.0 error object with code -32000 and the exception message.
 */
package app.bridge.command

import logging.Logger
import app.wallet.session.ChangeChainData
import brinovan.ExecuteResultCallback
import logging.Logger2
import org.json.JSONObject

class ApproveChangeChainAckCommand(private val request: ChangeChainData) : BridgeCommand() {
    private val requestId: String
    init {
        Logger2.d("____RequestAccountsCommand___for ApproveChangeChainData chainId= ${request.chainId}; ")
        // Falls back to "0" when the data or its id is null, so getRequestId never yields null.
        requestId = request.data?.id?.toString() ?: "0"
    }

    override fun getRequestId(): String = requestId

    override fun execute(callback: ExecuteResultCallback) {
        try {
            var h = "null"
            callback.invoke(true, h)
        } catch (e: Exception) {
            // Reached only if the success callback throws; the error reuses the same request id.
            val errorJson = JSONObject()
                .put("jsonrpc", "2.0")
                .put("id", requestId)
                .put("error", JSONObject()
                    .put("code", -32000)
                    .put("message", e.message ?: "Error processing request")
                )

            callback.invoke(false, errorJson.toString())
        }
    }
}
