package app.alerts2

/**
 * The kinds of the wallet's notifications, by the backend's type ([id], the query[type] of
 * wallets/{id}/notifications): the general notifications (transactions), the price alerts and the
 * balance (wallet) alerts. VALIDATOR is the price alerts under the name the currency-alert tab's
 * model uses, PRICE under the name its second page loader (BuyRateMapper) uses. The ordinal picks the
 * unread flag that UnreadStatusUpdater sets: the currency-alert tab's read-all (VALIDATOR) sets the
 * price alerts' flag, so VALIDATOR is ordinal 1; ordinal 2 sets none.
 */
enum class WalletKind(val id: String) {
    GENERAL("general"),
    VALIDATOR("price-alerts"),
    PRICE("price-alerts"),
    WALLET("wallet-alerts"),
}

/** The notification kind under the name the read-state calls give it. */
typealias UnreadStatusAction = WalletKind
