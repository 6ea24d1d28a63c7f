package app.exchange.jalveno

import app.exchange.jalveno.FeeCalculatedEntity as FeeViewModel
import java.math.BigDecimal

/**
 * Result of a price calculation, carrying the minimum slippage together with the symbol it is
 * shown in.
 */
data class PriceCalculatedEntity(
    val getAmount: AmountEntity,
    val fee: FeeViewModel,
    val minimumSlippage: BigDecimal,
    val slippageSymbol: String
) {
    /** The received amount, as app.cylevan.UiActionFunction kind 3 reads it. */
    val amount: AmountEntity get() = getAmount
}
