package app.base

import com.jakewharton.rxrelay3.Relay

/** Fires a relay that carries no value (the swap model's success signal: app.fee.FeeViewBinder kind 1). */
fun Relay<Unit>.trigger() = accept(Unit)
