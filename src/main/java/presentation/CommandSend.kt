package presentation

import me.dmdev.rxpm.Command

/** Sends [value] to the screen through [this] command (app.balance3.DetailsResultConsumer: the screen to open). */
fun <T : Any> Command<T>.send(value: T) = accept(value)
