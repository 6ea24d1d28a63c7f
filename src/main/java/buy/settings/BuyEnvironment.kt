package buy.settings

/** The buy service environment the buy flow works against. */
enum class BuyEnvironment {
    PRODUCTION,
    SANDBOX,
}
