/*
 * Bundles the sending token wallet, amount, receive address, fee and an optional destination tag
 * for a transfer, passes the first four to BaseTransferCriteria and keeps the tag only here;
 * equals, hashCode and toString treat all five as its value.
 */
package app.ton2

import app.transfer.BaseTransferCriteria
import java.math.BigDecimal

class JettonTransferCriteria(
    override val sendWallet: TonToken,
    val sendAmount: BigDecimal,
    val receiveAddress: String,
    val fee: TransferFee,
    val destinationTag: String?,
) : BaseTransferCriteria(
    sendWallet,
    sendAmount,
    receiveAddress,
    fee
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another JettonTransferCriteria can match, so a BaseTransferCriteria holding the
        // same four values is never equal to this one.
        if (other !is JettonTransferCriteria) return false

        if (sendWallet != other.sendWallet) return false
        if (sendAmount != other.sendAmount) return false
        if (receiveAddress != other.receiveAddress) return false
        if (fee != other.fee) return false
        if (destinationTag != other.destinationTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sendWallet.hashCode()
        result = 31 * result + sendAmount.hashCode()
        result = 31 * result + receiveAddress.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + (destinationTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JettonTransferCriteria(sendWallet=$sendWallet, sendAmount=$sendAmount, receiveAddress=$receiveAddress, fee=$fee, destinationTag=$destinationTag)"
    }


}
