package app.presentation

import me.dmdev.rxpm.Command

/** Fires a command that carries no value (a model's close, reset or progress signal: app.core.EventHandler, DispatchFunction). */
fun Command<Unit>.trigger() = accept(Unit)

/** The same, under the name a model's retry signal is fired by (app.core.EventHandler). */
fun Command<Unit>.post() = accept(Unit)
