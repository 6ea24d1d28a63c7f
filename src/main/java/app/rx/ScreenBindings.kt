package app.rx

import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo

// The exchange details screen's bindings of its model's streams (app.exchangedetails.presentation.ExchangeDetailsFragment),
// each while the screen is bound, on the main thread.

/** The model's rows, as its action carries them. */
fun <T : Any> Action<T>.collectIn(consumer: (T) -> Any?) = observeState(consumer)

/** The model's button state. */
fun <T : Any> State<T>.collectIn(consumer: (T) -> Any?) = bindTo { consumer(it) }

/** The model's one-off events (an error to show). */
fun <T : Any> Command<T>.collectIn(consumer: (T) -> Any?) = observeEvent(consumer)

/** The model's one-off events, to a consumer (a row's question explained). */
fun <T : Any> Command<T>.observe(consumer: Consumer<in T>) = bindTo(consumer)
