package app.pm

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo
import app.rx.observeState

/** Screen-side helpers of the presentation models' streams, under the names the screens call. */

/** Hands a view's input (a click, a chosen row) to the model's action. */
infix fun <T : Any> Action<T>.emit(value: T) = accept(value)

/** Runs [consumer] on each command the model sends while the screen is bound (its result, if any, is dropped). */
fun <T : Any> Command<T>.observe(consumer: (T) -> Any?) = bindTo { consumer(it) }

/** Runs [consumer] on each value of the model's state while the screen is bound (app.transaction.preview.TxDetailsFragment's rows). */
fun <T : Any> State<T>.observe(consumer: (T) -> Any?) = bindTo { consumer(it) }

/** Sends a command (a screen to open, a UI event) from the model. */
fun <T : Any> Command<T>.sendAction(value: T) = accept(value)

/** Sends a command from the model (the alert editor's message, app.alertdetails.SubmitHandler). */
infix fun <T : Any> Command<T>.send(value: T) = accept(value)

/** Sends a UI event from the model (the alert editor's results). */
fun <T : Any> Command<T>.emit(value: T) = accept(value)

/** Sets a flag of the model (a loader shown or hidden). */
fun <T : Any> State<T>.update(value: T) = accept(value)

/** Sets a flag of the model through its action (a loader shown or hidden). */
fun <T : Any> Action<T>.update(value: T) = accept(value)

/** Runs [consumer] for each value of the model's action while the screen is bound (app.selector.ui.ActionLambda's fee rows). */
fun <T : Any> observeState(action: Action<T>, consumer: (T) -> Any?) = action.observeState(consumer)
