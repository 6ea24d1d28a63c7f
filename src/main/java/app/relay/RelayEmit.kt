package app.relay

import app.util.ActionUtils

// Value-first and holder-first sends to a screen model's relay, state or command (app.cylevan.UiClickListener),
// through the same send as RelayUtils.

infix fun <T> T.emitTo(target: Any) = RelayUtils.send(this, target)

fun <T> Any.emit(value: T) = ActionUtils.send(this, value)
