package app.binding

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

// The words app.browser.PermissionViewModel builds its model with: a field is a value the screen shows
// (an rxpm State, holding its initial value when given), an action is an event the model sends to the
// screen (an rxpm Command), and onEvent is what the screen sends to the model (an rxpm Action's stream).

fun PresentationModel.field(initialValue: Any? = null): State<Any> = state(initialValue)

fun PresentationModel.createAction(): Command<Any> = command()

fun <T : Any> State<T>.update(value: T) = accept(value)

fun <T : Any> Command<T>.emit(value: T) = accept(value)

fun <T : Any> Command<T>.send(value: T) = accept(value)

val <T : Any> Action<T>.onEvent: Observable<T> get() = observable
