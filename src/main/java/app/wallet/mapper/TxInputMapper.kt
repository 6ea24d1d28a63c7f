/*
 * Converts one transaction output into a history TxItem using the caller's hash and block height.
 * A null n or value defaults to zero, but a null script, address or spent flag throws
 * NullPointerException.
 */
package app.wallet.mapper

import brarenix.model.DogeTransactionOut
import wallet.doge.AddressHistory
import java.math.BigInteger

object TxInputMapper {
    fun toInput(from: DogeTransactionOut, hash: String, blockHeight: BigInteger): AddressHistory.TxData.TxItem {
        return AddressHistory.TxData.TxItem(
            n = from.n ?: 0,
            hash = hash,
            script = from.script!!,
            address = from.address!!,
            value = from.value ?: BigInteger.ZERO,
            blockHeight = blockHeight,
            isSpent = from.spent!!
        )
    }
}
