package app.browser

import me.dmdev.rxpm.Action

/** Hands [value] to the model's [Action] (BrowserFragment's page client: page loads started and finished). */
fun <T : Any> Action<T>.performAction(value: T) = accept(value)
