package app.currency

/** The kind of currency a buy screen's currency row picks (app.backup.screen.ClickHandler kind 1: the crypto row). */
enum class CurrencyType {
    CRYPTO,
}
