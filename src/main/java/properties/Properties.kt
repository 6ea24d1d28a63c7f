package properties

import events.EventProperty
import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

/** A screen value of a presentation model (rxpm state), untyped as its users declare it. */
typealias StateProperty = State<Any>

fun PresentationModel.stateProperty(initialValue: Any? = null): StateProperty = state(initialValue)

/** A user event (rxpm action); the chain, if any, runs while the model lives. */
fun PresentationModel.eventProperty(chain: (Observable<Any>.() -> Observable<*>)?): EventProperty = action(chain)

/** A one-shot message to the screen (rxpm command). */
fun <T : Any> PresentationModel.commandProperty(): Command<T> = command()

fun <T : Any> Action<T>.observe(): Observable<T> = observable
fun <T : Any> State<T>.observe(): Observable<T> = observable

fun trigger(command: Command<Unit>) = command.accept(Unit)
