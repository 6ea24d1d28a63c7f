package quotes

import app.alerts2.Fee
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import java.math.BigDecimal

/**
 * The amount row of the send form once the fee is known (app.exchange4.BuildInputItemMapper): the fee result and the fee
 * kind, with what can be sent: in the coin (Crypto, a Ripple wallet) or in fiat (Fiat) with its rate; only the fee
 * (FeeOnly, a fixed-fee wallet); or the wallet's address when nothing is left to send (WithAddress).
 */
sealed class AmountItem {
    abstract val fee: CalculationResult<FeeAmount>
    abstract val token: Fee

    data class Crypto(
        override val fee: CalculationResult<FeeAmount>,
        override val token: Fee,
        val fiat: BigDecimal,
        val rate: BigDecimal,
    ) : AmountItem()

    data class Fiat(
        override val fee: CalculationResult<FeeAmount>,
        override val token: Fee,
        val fiat: BigDecimal,
        val rate: BigDecimal,
    ) : AmountItem()

    data class FeeOnly(
        override val fee: CalculationResult<FeeAmount>,
        override val token: Fee,
    ) : AmountItem()

    data class WithAddress(
        override val fee: CalculationResult<FeeAmount>,
        override val token: Fee,
        val address: String,
    ) : AmountItem()
}
