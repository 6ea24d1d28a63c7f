package base

import me.dmdev.rxpm.Command

/** Sends a command that carries nothing (the screen only needs to know it happened). */
fun Command<Unit>.emitEmpty() = accept(Unit)
