package address

/** Which unspent outputs of a wallet to use: AVAILABLE = confirmed only, ALL = also unconfirmed. */
enum class BalanceFilter {
    AVAILABLE,
    ALL,
}
