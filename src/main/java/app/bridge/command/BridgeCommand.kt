package app.bridge.command

import brinovan.ExecuteResultCallback

/**
 * A request from a dapp page that the wallet answers. The answer goes back under the page's
 * callback id, which is the request id.
 */
abstract class BridgeCommand {
    abstract fun getRequestId(): String

    abstract fun execute(callback: ExecuteResultCallback)

    fun commandName(): String = getRequestId()
}
