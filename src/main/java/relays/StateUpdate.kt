package relays

import me.dmdev.rxpm.State

/** Puts [value] into the state (app.cylevan.FeeUpdateHandler resets the input state and re-enables submit with it). */
fun <T : Any> State<T>.update(value: T) = accept(value)
