/*
 * Bundles the inputs of one Bitcoin send, namely the sending wallet, amount, receiving address,
 * fee and fee calculation result, passing the first four to BaseTransferCriteria and keeping all
 * five here for equality and printing.
 */
package app.btc.wallet

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.transfer.BaseTransferCriteria
import wallet.bitcoin2.BtcFeeEntity
import wallet.bitcoin2.BtcWallet
import java.math.BigDecimal

class BtcTransferCriteria(
    sendWallet: BtcWallet,
    sendAmount: BigDecimal,
    receiveAddress: String,
    fee: BtcFeeEntity,
    calculateAmountResult: CalculationResult<FeeAmount>
) : BaseTransferCriteria(
    sendWallet = sendWallet,
    sendAmount = sendAmount,
    receiveAddress = receiveAddress,
    fee = fee
) {
    /**
     * Narrows the base sendWallet to BtcWallet so Bitcoin code can use it without a cast.
     */
    override val sendWallet: BtcWallet = sendWallet
    val sendAmount = sendAmount
    val receiveAddress = receiveAddress

    /** [receiveAddress] under the name the Bitcoin transfer builder reads it by (app.wallet.sync.WalletActionMapper). */
    val receiverAddress: String get() = receiveAddress

    /** The sending wallet, whose address kind and change index give the change address (the send router, app.text.CriteriaRouter, asks for it). */
    val address: BtcWallet get() = sendWallet
    val fee = fee
    /**
     * The calculation result is kept only here; the base class does not receive it.
     */
    val calculateAmountResult = calculateAmountResult

    /**
     * Equality uses the five stored values; receiverAddress and address are derived from them and
     * so add nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BtcTransferCriteria) return false

        if (this.sendWallet != other.sendWallet) return false
        if (this.sendAmount != other.sendAmount) return false
        if (this.receiveAddress != other.receiveAddress) return false
        if (this.fee != other.fee) return false
        if (this.calculateAmountResult != other.calculateAmountResult) return false

        return true
    }

    /**
     * Combines the same five values with multiply-by-31 steps, so objects equal under equals hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = this.sendWallet.hashCode()
        result = 31 * result + this.sendAmount.hashCode()
        result = 31 * result + this.receiveAddress.hashCode()
        result = 31 * result + this.fee.hashCode()
        result = 31 * result + this.calculateAmountResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "BtcTransferCriteriaEntity(sendWallet=$sendWallet, sendAmount=$sendAmount, receiveAddress=$receiveAddress, fee=$fee, calculateAmountResult=$calculateAmountResult)"
    }
}
