package app.exchange.jalveno

/** The rate an exchange order was made at: floating (the rate when the deposit arrives) or fixed (the quote's). */
enum class TransactionType(val identifier: String) {
    FLOAT("float"),
    FIXED("fixed");

    companion object {
        /** The order type named in a response; null for a name it does not know. */
        @JvmStatic
        fun parse(text: String?): TransactionType? = values().firstOrNull { it.identifier.equals(text, ignoreCase = true) }
    }
}
