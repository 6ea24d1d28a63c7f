package app.buy.providers

import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo

/** Follows a state of the model whose value type the screen gives (ProvidersFragment's untyped form states). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> State<*>.observe(consumer: (T) -> Any?) = (this as State<T>).bindTo { consumer(it) }
