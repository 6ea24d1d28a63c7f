package app.tokens

/** A token as the token list tells its rows apart (app.fee.FeeScreenBinder kind 10 compares tokens by [key]). */
data class TokenInfo(val key: String)
