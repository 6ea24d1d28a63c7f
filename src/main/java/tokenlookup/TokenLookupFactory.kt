package tokenlookup

/** Looks a token up for the balance line (held by balance.BalanceFormatterFactory); nothing reads it yet. */
class TokenLookupFactory(
    @JvmField val tokenRepository: Any?,
    @JvmField val tokenListFactory: Any?,
    @JvmField val priceService: Any?,
)
