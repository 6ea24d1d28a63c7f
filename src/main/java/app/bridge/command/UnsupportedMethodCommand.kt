/*
 * Rejects a method the bridge cannot handle, reporting failure with a message naming it and an
 * empty request id.
 */
package app.bridge.command

import brinovan.ExecuteResultCallback

class UnsupportedMethodCommand(private val method: String) : BridgeCommand() {
    override fun getRequestId(): String = ""

    override fun execute(callback: ExecuteResultCallback) {
        callback.invoke(false, "This method not yet supported: $method")
    }
}
