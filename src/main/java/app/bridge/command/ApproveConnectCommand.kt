/*
 * Answers a connect request with the approved accounts serialized as JSON array text. If
 * serialization or the callback throws, it reports a JSON error with code -32000 and the exception
 * message.
 */
package app.bridge.command

import logging.Logger
import app.wallet.session.ApproveConnectData
import brinovan.ExecuteResultCallback
import logging.Logger2
import org.json.JSONArray

class ApproveConnectCommand(private val request: ApproveConnectData) : BridgeCommand() {
    private val requestId: String
    init {
        Logger2.d("____RequestAccountsCommand___for ApproveConnectData address= ${request.accounts} _")
        // There is no fallback here: a null data or id becomes the text "null" through Kotlin's
        // nullable toString.
        requestId = request.data?.id.toString()
    }

    override fun getRequestId(): String = requestId

    override fun execute(callback: ExecuteResultCallback) {
        try {
            // JSONArray turns the accounts into array text before it is handed to the callback.
            val h = JSONArray(request.accounts).toString()
            callback.invoke(true, h)
        } catch (e: Exception) {
            callback.invoke(false,
                "{\"code\": -32000, \"message\": \"Failed to fetch accounts: ${e.message}\"}")
        }
    }
}
