package app.util2

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

// RxPM's state and action under the names the buy screens' models (app.buy.providers) create them by.

/** A state of the model that starts empty (a list, a flag). */
fun PresentationModel.stateIn(): State<Any> = state()

/** A user action of the model (a picked item, a typed value); [chain], if any, runs on its values. */
fun PresentationModel.actionIn(chain: ((Observable<Any>) -> Observable<*>)?): Action<Any> = action(chain)

/** Sets [state] to [value] (the statistics list's loading rows, app.di11.LoadingConsumer). */
fun <T : Any> update(state: State<T>, value: T) = state.accept(value)
