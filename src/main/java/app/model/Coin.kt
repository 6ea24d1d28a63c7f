package app.model

import java.math.BigDecimal

/** A coin as the exchange confirmation shows it (app.gateway.MultiActionFunction kind 3): its price in the fiat currency and its labels. */
data class Coin(
    val name: String,
    val symbol: String,
    val price: BigDecimal,
    val fiatSymbol: String,
    val iconUrl: String?,
)
