/*
 * Groups the sending wallet, amount, receiving address and fee for a transfer, hands the first
 * four to BaseTransferCriteria, and adds a sendAll flag.
 */
package app.ada

import app.transfer.BaseTransferCriteria
import java.math.BigDecimal

data class AdaWalletTransferCriteriaEntity constructor(

    override val sendWallet: FixedFeeOption,
    val sendAmount: BigDecimal,
    val receiveAddress: String,
    val fee: AdaFeeEntity,
    val sendAll: Boolean

) : BaseTransferCriteria(
    sendWallet,
    sendAmount,
    receiveAddress,
    fee
)
