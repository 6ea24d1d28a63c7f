package views

import me.dmdev.rxpm.Command

/** View-side helpers of tx.WalletTransactionHelper. */
object ViewUtils {
    /** Sends a bare event to the view. */
    @JvmStatic
    fun trigger(command: Command<Unit>) = command.trigger()
}
