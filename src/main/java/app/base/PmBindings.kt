package app.base

import android.widget.EditText
import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.widget.InputControl
import me.dmdev.rxpm.widget.bindTo

/** The screens' bindings under the names the wallet-currency screen calls them by. */

/** The view's events go to the model's [action] while the screen is bound. */
infix fun <T : Any> Observable<T>.bindTto(action: Action<T>) = bindTo(action)

/** Each value of the model's state goes to [consumer] while the screen is bound. */
infix fun <T : Any> State<T>.bindOneWay(consumer: (T) -> Unit) = bindTo(consumer)

/** The model's text shows in [editText], and typed text goes back to the model. */
infix fun InputControl.bindOneWay2(editText: EditText) = bindTo(editText)

/** Each value the model sends goes to [consumer] while the screen is bound. */
infix fun <T : Any> Command<T>.bindOneWay(consumer: (T) -> Unit) = bindTo(consumer)

/** Hands [value] to the model's state, command or action. */
fun <T : Any> State<T>.toNext(value: T) = accept(value)

fun <T : Any> Command<T>.toNext(value: T) = accept(value)

fun <T : Any> Action<T>.toNext(value: T) = accept(value)
