package app.pm

import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.State

/** Hands a value from the screen to one of the model's inputs (a relay or an action's consumer). */
fun <T : Any> Consumer<T>.post(value: T) = accept(value)

/** Sets a state of the model (the fee screen's rows builder). */
fun <T : Any> State<T>.post(value: T) = accept(value)

/** Hands a value from the screen to one of the model's actions (app.transaction.preview.TxDetailsFragment's tapped rows). */
fun <T : Any> Action<T>.post(value: T) = accept(value)
