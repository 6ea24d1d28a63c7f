/*
 * Builds the bridge's reply to a chain query. On success it hands the callback the request's
 * chainId as is. The request id is taken from the request data. If invoking the callback throws,
 * it sends a JSON-RPC 2.0 error object with code -32000 and the exception message.
 */
package app.bridge.command

import logging.Logger
import app.wallet.session.GetChainData
import brinovan.ExecuteResultCallback
import logging.Logger2
import org.json.JSONObject

class ApproveChangeChainCommand(private val request: GetChainData) : BridgeCommand() {
    private val requestId: String
    init {
        Logger2.d("____RequestAccountsCommand___for ApproveChangeChainData chainId= ${request.chainId}; ")
        // Falls back to "0" when the data or its id is null.
        requestId = request.data?.id?.toString() ?: "0"
    }

    override fun getRequestId(): String = requestId

    override fun execute(callback: ExecuteResultCallback) {
        try {
            // The chain id string is passed through unchanged as the success result.
            var h = request.chainId
            callback.invoke(true, h)
        } catch (e: Exception) {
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
