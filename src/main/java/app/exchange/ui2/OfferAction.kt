package app.exchange.ui2

/**
 * What the buy screen loads again when asked (on resume, or by the refresh link of an error):
 * the buy data (countries, fiats, assets) or the providers' offers for the current input.
 */
enum class OfferAction {
    BUY_DATA,
    BUY_OFFER,
}
