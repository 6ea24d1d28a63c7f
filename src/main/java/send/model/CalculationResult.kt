/*
 * Outcomes of an amount-and-fee calculation, each carrying the fee4 calculation result and the fee
 * used. Both success kinds add fiat and crypto figures, the confirmation case adds nothing, and
 * the shortfall case names the network.
 */
package send.model

import app.alerts2.Fee
import app.fee4.FeeAmount
import java.math.BigDecimal

/**
 * Subclasses override both properties and pass the same values here, so base and subclass views
 * agree.
 */
sealed class CalculationResult(
    open val calculateAmount: app.fee4.CalculationResult<FeeAmount>,
    open val fee: Fee,
) {

    data class Success(
        override val calculateAmount: app.fee4.CalculationResult<FeeAmount>,
        override val fee: Fee,
        val fiat: BigDecimal,
        val crypto: BigDecimal
    ) : CalculationResult(calculateAmount, fee)

    data class SuccessWithWarning(
        override val calculateAmount: app.fee4.CalculationResult<FeeAmount>,
        override val fee: Fee,
        val fiat: BigDecimal,
        val crypto: BigDecimal
    ) : CalculationResult(calculateAmount, fee)

    data class NeedConfirmation(
        override val calculateAmount: app.fee4.CalculationResult<FeeAmount>,
        override val fee: Fee,
    ) : CalculationResult(calculateAmount, fee)

    data class NotEnoughError(
        override val calculateAmount: app.fee4.CalculationResult<FeeAmount>,
        override val fee: Fee,
        val networkName: String,
    ) : CalculationResult(calculateAmount, fee)
}
