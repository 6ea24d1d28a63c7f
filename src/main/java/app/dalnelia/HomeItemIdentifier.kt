package app.dalnelia

/** The Wallet tab's cards that are not wallet rows (app.mainscreen.HomeItemClickHandler): add assets, all transactions, detected assets. */
enum class HomeItemIdentifier {
    CARD,
    TRANSACTIONS,
    DETECTED_ASSETS,
}
