package app.wallet.sync

/** Which way an amount is converted at the wallet's price: coins to the fiat currency, or fiat to coins (app.exchange4's amount mappers). */
enum class ConversionDirection {
    TO_FIAT,
    TO_CRYPTO,
}
