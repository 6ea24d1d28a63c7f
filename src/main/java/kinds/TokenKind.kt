package kinds

/** The kind of a stored token row, by the type code the tokens table keeps ([code]). */
enum class TokenKind(val code: Int) {
    FUNGIBLE(0),
    NON_FUNGIBLE(1);

    companion object {
        /** The kind stored as [code]; an unknown code throws. */
        @JvmStatic
        fun from(code: Int): TokenKind =
            entries.firstOrNull { it.code == code } ?: throw IllegalArgumentException("unknown token kind: $code")
    }
}
