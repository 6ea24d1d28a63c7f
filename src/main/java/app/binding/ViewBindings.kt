package app.binding

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

// The screen side of the words in PresenterFields.kt (app.mainscreen.MainFragment): a click hands a value to the
// model's action, and the screen follows a state or a command while it is bound.

infix fun <T : Any> T.emitTo(action: Action<T>) = passTo(action)

infix fun <T : Any> Action<T>.emit(value: T) = value.passTo(this)

infix fun <T : Any> State<T>.subscribe(consumer: (T) -> Unit) = bindTo(consumer)

infix fun <T : Any> Command<T>.subscribe(consumer: (T) -> Unit) = bindTo(consumer)

infix fun <T : Any> Command<T>.subscribeEvent(consumer: (T) -> Unit) = bindTo(consumer)
