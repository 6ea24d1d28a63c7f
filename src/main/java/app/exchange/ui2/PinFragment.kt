package app.exchange.ui2

/**
 * Which selector a buy screen row opens (ShowSelectorModel's kind): the country of residence, the
 * fiat to pay with or the asset to buy.
 */
enum class PinFragment {
    COUNTRY,
    FIAT,
    ASSET,
}
