package balance

/** Makes the balance line of the transfer and confirm steps (held by their presenter factories); nothing reads it yet. */
class BalanceFormatterFactory(
    @JvmField val walletStore: Any?,
    @JvmField val tokenLookupFactory: Any?,
    @JvmField val featureFlagsFactory: Any?,
    @JvmField val transferState: Any?,
)
