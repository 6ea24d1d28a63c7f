/*
 * Carries a TRON transfer's source wallet, amount, destination address and resource fee into the
 * shared BaseTransferCriteria base.
 */
package app.transactions2

import app.transfer.BaseTransferCriteria

import app.wallet10.Wallet

import java.math.BigDecimal

class TronSendRequest(
    override val sendWallet: TronWallet,
    @JvmField
    val sendAmount: BigDecimal,
    @JvmField
    val receiveAddress: String,
    fee: TronResourceFee
) : BaseTransferCriteria(sendWallet = sendWallet, sendAmount = sendAmount, receiveAddress = receiveAddress, fee = fee) {

}
