package app.binding

import app.util.ActionUtils

/** The Java-facing form of ActionUtils.send with the value first (app.navbar.NavToggleListener). */
object BindingHelper {
    /** Hands [value] to [target] (a relay, an rxpm action or state, live data), as ActionUtils.send does. */
    @JvmStatic
    fun <T> post(value: T, target: Any) = ActionUtils.send(target, value)
}
