package alerts

/** Where the price alert builder was opened from. */
enum class PriceAlertBuilderType {
    SETTINGS,
    MARKET,
    /** A wallet's details (its Price alerts tab). */
    WALLET,
}
