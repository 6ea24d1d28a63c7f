package app.rx

import me.dmdev.rxpm.Action

/** Hands [value] to the presentation model's action (the list rows' switches). */
fun <T : Any> Action<T>.emit(value: T) = accept(value)
