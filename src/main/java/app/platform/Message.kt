package app.platform

/** A text the alert details screen shows in its error line; a null text clears it. */
class Message(val text: String?, val isError: Boolean = false) {
    /** The text, under the name the transaction settings dialog reads it by (app.transaction.settings.TransactionSettingsDialog). */
    val message: String? get() = text
}
