package parsing

/** Number parsing for typed text (app.fee.AmountTextWatcher: a custom UTXO fee rate). */
object DecimalParser {
    /** The text as an Int, or null when it is not a whole number in Int range. */
    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
}
