/*
 * Bundles the wallet, amount, receiving address and dated fee for a transfer, passing those four
 * to BaseTransferCriteria and keeping the calculated feeAmount only here.
 */
package app.bch

import app.transfer.BaseTransferCriteria
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.wallet10.Wallet
import java.math.BigDecimal

data class BchTransferCriteriaEntity(
    override val sendWallet: BchWallet,
    val sendAmount: BigDecimal,
    val receiveAddress : String,
    val fee : BchFeeAtDate,
    val feeAmount: CalculationResult<FeeAmount>
) :
    BaseTransferCriteria(
    sendWallet,
    sendAmount,
    receiveAddress,
    fee
) {
    fun getFrom(): Wallet {
        return sendWallet
    }
}
