package app.browser

import me.dmdev.rxpm.Action

/** Hands [value] to the model's [Action] (BrowserFragment's page client: page loads started and finished). */
fun <T : Any> Action<T>.performAction(value: T) = accept(value)

/** The [Action]'s input, under the name the browser's stop button hands it false by (ClickListener kind 0). */
fun <T : Any> Action<T>.getLocaleState(): io.reactivex.rxjava3.functions.Consumer<T> = consumer
