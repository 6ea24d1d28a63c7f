package app.rx

import me.dmdev.rxpm.Command

/** Sends [value] to the view through the presentation model's command (the exchange details' errors). */
fun <T : Any> Command<T>.send(value: T) = accept(value)
