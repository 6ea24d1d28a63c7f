package app.alerts2

/**
 * The kinds of the wallet's notifications, by the backend's type ([id], the query[type] of
 * wallets/{id}/notifications): the general notifications (transactions), the price alerts and the
 * balance (wallet) alerts. VALIDATOR is the price alerts under the name the currency-alert tab's
 * model uses. The ordinal picks the unread flag that UnreadStatusUpdater sets.
 */
enum class WalletKind(val id: String) {
    GENERAL("general"),
    PRICE("price-alerts"),
    VALIDATOR("price-alerts"),
    WALLET("wallet-alerts"),
}

/** The notification kind under the name the read-state calls give it. */
typealias UnreadStatusAction = WalletKind
