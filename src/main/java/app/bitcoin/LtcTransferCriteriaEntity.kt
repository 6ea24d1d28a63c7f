package app.bitcoin

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.transfer.BaseTransferCriteria
import java.math.BigDecimal

/**
 * Carries both the chosen fee level and the computed fee amount, which may be a failed result, so
 * the send step can use either.
 */
data class LtcTransferCriteriaEntity (
    override val sendWallet: LtcWallet,
    val sendAmount: BigDecimal,
    val receiveAddress: String,
    val fee: LtcFee,
    val feeAmount: CalculationResult<FeeAmount>
) : BaseTransferCriteria(sendWallet, sendAmount, receiveAddress, fee) {
    /** The wallet sent from, as the built transaction's receipt takes it (app.errors.LtcTransferMapper). */
    val wallet: LtcWallet get() = sendWallet
}
