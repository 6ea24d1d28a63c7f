package app.buy.model

/**
 * Status of a buy offer as the server names it (read with valueOf from the response's status).
 */
enum class OfferStatus {
    SUCCESS,
    OUT_OF_RANGE,
    PAIR_NOT_FOUND,
    STATE_NOT_SUPPORTED,
    COUNTRY_NOT_SUPPORTED,
}
