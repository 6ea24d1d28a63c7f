package app.exchange.jalveno

/**
 * The status of a just-created floating order as app.wallet.request.CompositeStepHandler (kind 2) reads it from the
 * exchange's response: "new", or any other text.
 */
enum class ExchangeStatus {
    NEW,
    UNKNOWN
}
