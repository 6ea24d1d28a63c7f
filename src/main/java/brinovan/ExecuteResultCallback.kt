/*
 * Completion callback for a bridge command: it logs the outcome, then answers the page through
 * bridge.respond, keyed by the command's name and carrying the result string and success flag.
 */
package brinovan

import app.bridge.command.BridgeCommand
import app.bridge.command.WebViewBridge
import app.logging.Logger2
import logging.Logger

class ExecuteResultCallback(
    private val request: BridgeCommand,
    private val bridge: WebViewBridge
) : Function2<Boolean, String, Unit> {
    override fun invoke(success: Boolean, result: String) {
        Logger2.d("=====execute ${request.commandName()}:  success = $success, result = $result")
        bridge.respond(request.commandName(), result, success)
    }
}
