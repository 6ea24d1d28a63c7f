package events

import me.dmdev.rxpm.Action

/** A user event of a presentation model (rxpm action), untyped as its users declare it. */
typealias EventProperty = Action<Any>
