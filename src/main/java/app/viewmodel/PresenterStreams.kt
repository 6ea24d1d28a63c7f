package app.viewmodel

import me.dmdev.rxpm.Action
import app.events.EventChannel
import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action as rxpmAction
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import ui.fragment.Message

/** A value a model shows, under the name the first commit's asset models use: the last value is kept. */
typealias StateHandle<T> = State<T>

fun <T : Any> PresentationModel.stateHandle(initialValue: T? = null): StateHandle<T> = state(initialValue)

fun <T : Any> StateHandle<T>.update(value: T) = accept(value)

/** A view event into the model; [chain], when given, runs on its stream from the model's creation until it is destroyed. */
fun <T : Any> PresentationModel.action(chain: ((Observable<T>) -> Observable<*>)? = null): Action<T> =
    rxpmAction(chain)

/** A view event into the model whose [chain] is a step of the first commit's merged classes (TxDetailsHandlers, ...): untyped. */
@Suppress("UNCHECKED_CAST")
@JvmName("actionOfStep")
fun <T : Any> PresentationModel.action(chain: (Any?) -> Any?): Action<T> = rxpmAction { chain(this) as Observable<*> }

fun <T : Any> Action<T>.asRelay(): Observable<T> = observable

/** The model starts the action itself, as if the view had sent [value]. */
fun <T : Any> Action<T>.trigger(value: T) = accept(value)

fun PresentationModel.eventChannel(): EventChannel = EventChannel(command())

fun EventChannel.send(event: Message) = relay.accept(event)
