package app.commands

import me.dmdev.rxpm.Command

/** Sends the unit signal [this] command carries (app.eltetro.ResultHandler's success and empty-result commands). */
fun Command<Unit>.emit() = accept(Unit)
