package app.binding

import app.util.ActionUtils

/** Hands [value] to this presentation-model holder (an rxpm action or state, a relay, live data or a state flow), as ActionUtils.send does. */
fun <T> Any.emitValue(value: T) = ActionUtils.send(this, value)
