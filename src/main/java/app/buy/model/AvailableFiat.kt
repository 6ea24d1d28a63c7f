package app.buy.model

/**
 * One fiat currency option; every field is carried as a string.
 */
data class AvailableFiat(
    val code: String,
    val number: String,
    val digits: String,
    val currency: String,
    val symbol: String,
    val logo: String
) {
    /** The currency's name, under the name the fiat selector's search reads it by (app.transaction.preview.TxDetailsCallbacks kind 6). */
    val name: String get() = currency
}
