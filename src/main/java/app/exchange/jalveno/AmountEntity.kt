package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Holds an amount, its price and the price of one coin as BigDecimal values.
 */
data class AmountEntity(
    val amount: BigDecimal,
    val amountPrice: BigDecimal,
    val amountByOneCoin: BigDecimal
)
