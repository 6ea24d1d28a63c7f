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
    /** The received units per unit sent and the received asset's ticker they are in (a swap's details footer, app.jalveno.SwapActionHandler kind 12). */
    val rate: BigDecimal get() = getAmount.amountByOneCoin
    val rateCurrency: String get() = slippageSymbol

    /** The amounts sent and received (the details' header and receive row, SwapActionHandler kind 12; UiActionFunction kind 3). */
    val amount: AmountEntity get() = getAmount
}
