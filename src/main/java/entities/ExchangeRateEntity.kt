package entities

import java.math.BigDecimal

/** A swap's amount received, its fiat value and the rate (received per unit sent), as swap.FeeCalculator.calculateRate gives them. */
data class ExchangeRateEntity(
    val amount: BigDecimal,
    val fiatAmount: BigDecimal,
    val rate: BigDecimal,
)
