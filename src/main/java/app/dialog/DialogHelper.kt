package app.dialog

import ui.fragment.Message

/** Builds the dialogs a screen hands up to show. */
object DialogHelper {
    /** An error dialog with [title] and [message]. */
    @JvmStatic
    fun errorDialog(title: String, message: String): ErrorDialog = ErrorDialog(title, message)

    /** An error dialog to show. */
    data class ErrorDialog(val title: String, val message: String) : Message
}
