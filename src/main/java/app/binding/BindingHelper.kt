package app.binding

import app.util.ActionUtils

/** The Java-facing form of ActionUtils.send with the value first (app.navbar.NavToggleListener, app.ui's click listeners). */
object BindingHelper {
    /** Hands [value] to [target] (a relay, an rxpm action or state, live data), as ActionUtils.send does. */
    @JvmStatic
    fun <T> post(value: T, target: Any) = ActionUtils.send(target, value)

    /** A tap with no value into a model's action or relay (app.ui.AnalyticsClickListener, app.ui.TrackingClickListener). */
    @JvmStatic
    fun emitUnit(unit: Unit, target: Any) = ActionUtils.send(target, unit)
}
