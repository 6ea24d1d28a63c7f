package app.relay

import app.util.ActionUtils

/** Sends a value to a screen model's relay, state or command (app.selector.ui.DeferredAction; value first). */
object RelayUtils {
    @JvmStatic
    fun <T> send(value: T, target: Any) = ActionUtils.send(target, value)
}
