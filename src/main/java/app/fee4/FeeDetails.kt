package app.fee4

import app.fee.FeeLevel
import java.math.BigDecimal

/**
 * Groups a fee level with its calculation result and the display description.
 */
data class FeeDetails(
    val fee: FeeLevelHolder,
    val feeAmount: CalculationResult<FeeAmount>,
    val description: FeeDescription
) {
    /** The texts of a single offered fee's row, the fee signed and the amount trimmed, or null (app.wallet.litecoin.LtcSyncFunctions kind 9). */
    var feeText: String? = null
    var amountText: String? = null

    /** One offered fee of [fee] for [amount], shown as [feeText] and [amountText]. */
    constructor(feeText: String, amountText: String, fee: BigDecimal, amount: BigDecimal) :
        this(object : FeeLevelHolder(FeeLevel.OPTIMAL) {}, CalculationResult.Success(DefaultAmountFee(fee)), FeeDescription(amountText, amount)) {
        this.feeText = feeText
        this.amountText = amountText
    }
}
