package app.presentation

import me.dmdev.rxpm.Command
import me.dmdev.rxpm.bindTo

/** A screen's bindings of its model's commands (app.eltetro.ElteTroFragment): [consumer] runs on each while the screen is bound. */
object Bindings {
    fun <T : Any> bind(command: Command<T>, consumer: (T) -> Any?) = command.bindTo { consumer(it) }
}
