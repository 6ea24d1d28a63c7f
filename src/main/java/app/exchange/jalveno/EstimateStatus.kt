package app.exchange.jalveno

/**
 * Whether a provider could quote the exchange: [SUCCESS], or [OUT_OF_RANGE] when the amount is outside
 * its limits.
 */
enum class EstimateStatus {
    SUCCESS,
    OUT_OF_RANGE,
}
