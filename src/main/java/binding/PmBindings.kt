package binding

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo

/** Hands each value of the state to [consumer] while the screen is bound (rxpm's bindTo, as the buy providers sheet binds its lists). */
@JvmName("collectWhileInto")
infix fun <T : Any> State<T>.collectWhile(consumer: (T) -> Any?) = bindTo { value: T -> consumer(value) }

/** [collectWhile] for a handler that implements the JVM's function interface itself (app.fee.ActionHandler). */
infix fun <T : Any> State<T>.collectWhile(consumer: kotlin.jvm.functions.Function1<in T, *>) = bindTo { value: T -> consumer.invoke(value) }

/** Sends [value] to the model's action (the buy providers sheet's picks). */
fun <T : Any> Action<T>.emitValue(value: T) = accept(value)
