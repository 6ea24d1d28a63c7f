package app.base

import me.dmdev.rxpm.Command

/** Calls on a model's commands in the form its selection screens make them (app.jalveno.ClickActionDispatch). */
object CommandUtils {
    /** Fires a command that carries no value (a selection screen's back signal). */
    @JvmStatic
    fun fire(command: Command<Unit>) = command.accept(Unit)
}

/** Fires a command that carries no value, in the form the transaction settings' result step calls it (app.transaction.settings.ResultHandler). */
fun Command<Unit>.fire() = accept(Unit)
