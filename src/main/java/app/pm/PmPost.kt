package app.pm

import io.reactivex.rxjava3.functions.Consumer

/** Hands a value from the screen to one of the model's inputs (a relay or an action's consumer). */
fun <T : Any> Consumer<T>.post(value: T) = accept(value)
