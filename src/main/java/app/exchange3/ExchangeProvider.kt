package app.exchange3

/**
 * The kind of rate an exchange provider offers.
 */
enum class ExchangeProvider : ExchangeClient {
    FIXED_RATE,
    FLOATING_RATE,
}
