package alerts

/** Where the price alert builder was opened from. */
enum class PriceAlertBuilderType {
    SETTINGS,
    MARKET,
}
