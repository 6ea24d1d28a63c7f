package app.presentation

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo
import ui.fragment.Message

/*
 * The presentation-model calls the history screen's files make, on the RxPM stand-in's types:
 * emit a state's value, read an action's or a state's stream, dispatch a navigation message, and
 * on the screen side observe a state and handle a command while the screen is bound.
 */

fun <T : Any> State<T>.emit(value: T) = accept(value)

fun <T : Any> Action<T>.observable(): Observable<T> = observable

fun <T : Any> State<T>.observable(): Observable<T> = observable

fun <T : Message> me.dmdev.rxpm.Command<Message>.dispatch(message: T) = accept(message)

infix fun <T : Any> State<T>.observe(consumer: (T) -> Unit) = bindTo(consumer)

infix fun <T : Any> Command<T>.handle(consumer: (T) -> Unit) = bindTo(consumer)
