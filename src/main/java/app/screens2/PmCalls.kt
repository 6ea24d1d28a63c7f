package app.screens2

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command

/* The presentation-model calls the market screen's files make on the RxPM stand-in's types. */

/** The screen hands a user action to the model. */
fun <T : Any> Action<T>.post(value: T) = accept(value)

/** The model sends a one-off command to the screen. */
fun <T : Any> Command<T>.emit(value: T) = accept(value)

/** The same hand-over under the name the sessions list's click step uses (app.fee.SwitchFunction1 kind 4). */
fun <T : Any> Action<T>.send(value: T) = accept(value)
