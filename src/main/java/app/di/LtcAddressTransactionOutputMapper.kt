/*
 * Converts one LtcTransactionOutModel into an AddressInfo.Transaction.Output, with the hash and
 * block height supplied by the caller.
 */
package app.di

import app.bitcoin.AddressInfo
import java.math.BigInteger
import java.math.BigInteger.ZERO
import ltc.model.LtcTransactionOutModel as TransactionOutput

internal class LtcAddressTransactionOutputMapper {

    /**
     * A missing n becomes 0 and a missing value becomes ZERO, but a null script, address or spent
     * flag throws NullPointerException at its !!.
     */
    fun toInput(from: TransactionOutput, hash: String, blockNumber: BigInteger): AddressInfo.Transaction.Output {
        return AddressInfo.Transaction.Output(
            n = from.n ?: 0,
            hash = hash,
            script = from.script!!,
            address = from.address!!,
            value = from.value ?: ZERO,
            blockHeight = blockNumber,
            isSpent = from.spent!!
        )
    }
}
