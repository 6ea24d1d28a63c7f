package extensions

import me.dmdev.rxpm.Command

/** Sends the unit signal [this] command carries (app.balance3.DetailsResultConsumer: open the approve dialog). */
fun Command<Unit>.emit() = accept(Unit)
