/*
 * Carries the inputs of a native Ether send from an EvmWallet (amount, destination address and
 * fee) into BaseTransferCriteria, with value equality over those four fields.
 */
package app.transaction3

import app.criteria.BaseTransferCriteria
import app.wallet10.Wallet
import java.math.BigDecimal

class EthTransferCriteriaEntity(override val sendWallet: EvmWallet, val sendAmount: BigDecimal, val receiveAddress: String, val fee: TxFee) : BaseTransferCriteria(sendWallet, sendAmount, receiveAddress, fee) {
    /**
     * Exposes the EvmWallet as a plain Wallet.
     */
    fun getSourceWallet(): Wallet {
        return sendWallet
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EthTransferCriteriaEntity) return false

        if (sendWallet != other.sendWallet) return false
        if (sendAmount != other.sendAmount) return false
        if (receiveAddress != other.receiveAddress) return false
        if (fee != other.fee) return false

        return true
    }

    /**
     * Combines the fields in the order equals checks them, multiplying by 31 at each step, so
     * equal criteria give equal hashes; a differently scaled amount such as 2.0 against 2.00
     * changes both results.
     */
    override fun hashCode(): Int {
        var result = sendWallet.hashCode()
        result = 31 * result + sendAmount.hashCode()
        result = 31 * result + receiveAddress.hashCode()
        result = 31 * result + fee.hashCode()
        return result
    }

    override fun toString(): String {
        return "EthTransferCriteriaEntity(sendWallet=$sendWallet, sendAmount=$sendAmount, receiveAddress=$receiveAddress, fee=$fee)"
    }
}
