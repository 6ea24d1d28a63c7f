package app.pm

import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State

/** Sends a value to one of the model's commands (a list model's events, the send model's results: app.core.EventHandler). */
fun <T : Any> Command<T>.sendValue(value: T) = accept(value)

/** Sets a state of the model (the import model's loading flag: app.core.EventHandler). */
fun <T : Any> State<T>.updateValue(value: T) = accept(value)
