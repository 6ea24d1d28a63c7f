package app.exchange4

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State

// RxPM members under the names AmountSendPresenter's file reads them by.

/** The values a command sends to the view. */
val <T : Any> Command<T>.events: Observable<T> get() = observable

/** The values of a state, the current one first. */
fun <T : Any> State<T>.observe(): Observable<T> = observable
