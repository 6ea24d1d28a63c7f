package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Holds an amount, its price and the price of one coin as BigDecimal values.
 */
data class AmountEntity(
    val amount: BigDecimal,
    val amountPrice: BigDecimal,
    val amountByOneCoin: BigDecimal
) {
    /** The amount itself, as app.cylevan.UiActionFunction kind 3 reads it. */
    val value: BigDecimal get() = amount

    /** The amount received. */
    val receiveValue: BigDecimal get() = amount
}
