/*
 * Bundles the sending wallet, amount, destination address and fee for a transfer, passing all four
 * on to BaseTransferCriteria.
 */
package app.wallet11

import app.transfer.BaseTransferCriteria
import java.math.BigDecimal

data class XdcTransferCriteriaEntity (
    override val sendWallet: XdcWallet,
    val sendAmount: BigDecimal,
    val receiveAddress: String,
    val fee: XdcFeeEntity
) : BaseTransferCriteria(
    sendWallet = sendWallet,
    sendAmount = sendAmount,
    receiveAddress = receiveAddress,
    fee = fee,
)
