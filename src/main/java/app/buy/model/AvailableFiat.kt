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
)
