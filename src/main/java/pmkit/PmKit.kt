package pmkit

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State

// RxPM's state/command/action calls in the free-function form AmountSendPresenter uses.

/** The events of [action] (a click, typed text) as a stream. */
fun <T : Any> relayOf(action: Action<T>): Observable<T> = action.observable

/** Sets the value the view shows for [state]. */
fun <T : Any> updateState(state: State<T>, value: T) = state.accept(value)

/** Sends a one-off [value] to the view through [command]. */
fun <T : Any> sendCommand(command: Command<T>, value: T) = command.accept(value)
