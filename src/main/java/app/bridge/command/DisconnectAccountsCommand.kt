/*
 * Answers a disconnect request with the affected accounts serialized as JSON array text. If
 * serialization or the callback throws, it reports a JSON error with code -32000 and the exception
 * message.
 */
package app.bridge.command

import logging.Logger
import app.wallet.session.ApproveDisconnectData
import brinovan.ExecuteResultCallback
import logging.Logger2
import org.json.JSONArray

class DisconnectAccountsCommand(private val request: ApproveDisconnectData) : BridgeCommand() {
    private val requestId: String
    init {
        Logger2.d("____DisconnectAccountsCommand___for DisconnectAccounts address= ${request.accounts} _")
        // A null data or id yields the text "null" rather than a default id.
        requestId = request.data?.id.toString()
    }

    override fun getRequestId(): String = requestId

    override fun execute(callback: ExecuteResultCallback) {
        try {
            val h = JSONArray(request.accounts).toString()
            callback.invoke(true, h)
        } catch (e: Exception) {
            callback.invoke(false,
                "{\"code\": -32000, \"message\": \"Failed to fetch accounts: ${e.message}\"}")
        }
    }
}
