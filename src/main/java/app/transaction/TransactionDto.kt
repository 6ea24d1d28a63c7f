/*
 * Holds one transaction's data, with equals, hashCode and toString written by hand over all eleven
 * properties. Equal objects always produce equal hashes, because both methods read exactly the
 * same fields.
 */
package app.transaction

import address.AddressType
import address.BtcLikeRawTx
import transfers.TransactionType
import java.math.BigInteger

class TransactionDto(
    val hash: String,
    val value: BigInteger,
    val date: Long,
    val addressFrom: String,
    val addressTo: String,
    val addressType: AddressType,
    val fee: BigInteger,
    val rawTxModel: BtcLikeRawTx?,
    val confirmations: BigInteger,
    val type: TransactionType,
    val walletId: String
) {

    /**
     * Compares every field. BigInteger values are compared by value, and two null raw transactions
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDto) return false

        if (hash != other.hash) return false
        if (value != other.value) return false
        if (date != other.date) return false
        if (addressFrom != other.addressFrom) return false
        if (addressTo != other.addressTo) return false
        if (addressType != other.addressType) return false
        if (fee != other.fee) return false
        if (rawTxModel != other.rawTxModel) return false
        if (confirmations != other.confirmations) return false
        if (type != other.type) return false
        if (walletId != other.walletId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes with a multiplier of 31, in the same order that equals uses; a
        // null raw transaction contributes 0.
        var result = hash.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + addressFrom.hashCode()
        result = 31 * result + addressTo.hashCode()
        result = 31 * result + addressType.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + (rawTxModel?.hashCode() ?: 0)
        result = 31 * result + confirmations.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + walletId.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order.
     */
    override fun toString(): String {
        return "TransactionDto(hash=$hash, value=$value, date=$date, addressFrom=$addressFrom, addressTo=$addressTo, " +
            "addressType=$addressType, fee=$fee, rawTxModel=$rawTxModel, confirmations=$confirmations, type=$type, walletId=$walletId)"
    }
}
