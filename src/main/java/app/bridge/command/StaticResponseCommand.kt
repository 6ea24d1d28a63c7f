/*
 * Replays a prepared response: the id and the response text come straight from the call data, and
 * success is always reported.
 */
package app.bridge.command

import app.wallet.session.RpcCallData
import brinovan.ExecuteResultCallback

class StaticResponseCommand(
    private val response: RpcCallData
) : BridgeCommand() {
    override fun getRequestId(): String = response.id

    override fun execute(callback: ExecuteResultCallback) {
        callback.invoke(true, response.response)
    }
}
