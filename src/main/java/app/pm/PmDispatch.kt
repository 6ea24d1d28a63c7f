package app.pm

import me.dmdev.rxpm.Action

/** Hands [value] to a presentation model's [action], as its screen does on a user's input (a tapped filter chip). */
fun <T : Any> dispatchValue(action: Action<T>, value: T) = action.accept(value)
