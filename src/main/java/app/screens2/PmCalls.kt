package app.screens2

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo

/* The presentation-model calls the market screen's files make on the RxPM stand-in's types. */

/** The screen hands a user action to the model. */
fun <T : Any> Action<T>.post(value: T) = accept(value)

/** The model sends a one-off command to the screen. */
fun <T : Any> Command<T>.emit(value: T) = accept(value)

/** The same hand-over under the name the sessions list's click step uses (app.fee.SwitchFunction1 kind 4). */
fun <T : Any> Action<T>.send(value: T) = accept(value)

/** The screen hands a user action to the model (app.di11.StatisticsFragment's period taps). */
fun <T : Any> Action<T>.dispatch(value: T) = accept(value)

/** Runs [consumer] on each value of the model's state while the screen is bound (app.di11.StatisticsFragment's list). */
fun <T : Any> State<T>.observe(consumer: (T) -> Any?) = bindTo { consumer(it) }

/** Runs [consumer] on each command of the model while the screen is bound (app.di11.StatisticsFragment's set-limit request). */
fun <T : Any> Command<T>.observe(consumer: (T) -> Any?) = bindTo { consumer(it) }

/**
 * Runs [consumer] on each list of a state declared as a list of anything, with the items as the consumer takes them
 * (app.di11.StatisticsFragment: StatisticsPresenter.listState holds the dashboard rows its builders make, which the
 * list's DashboardAdapter takes).
 */
@Suppress("UNCHECKED_CAST")
@JvmName("observeItems")
fun <T> State<List<Any?>>.observe(consumer: (List<T>) -> Unit) = bindTo { consumer(it as List<T>) }
