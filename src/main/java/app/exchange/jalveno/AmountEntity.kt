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
    /** The amount sent: the received [amount] over the received units per unit sent (swap.FeeCalculator.calculateRate); a swap's details header shows it. */
    val value: BigDecimal get() = if (amountByOneCoin.signum() == 0) BigDecimal.ZERO else amount.divide(amountByOneCoin, java.math.MathContext.DECIMAL64)

    /** The amount received. */
    val receiveValue: BigDecimal get() = amount
}
