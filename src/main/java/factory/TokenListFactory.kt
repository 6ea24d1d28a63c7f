package factory

/** Makes the token list the token lookup reads (held by tokenlookup.TokenLookupFactory); nothing reads it yet. */
class TokenListFactory(
    @JvmField val tokenRepository: Any?,
)
