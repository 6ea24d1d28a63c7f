/*
 * Converts a BtcTransaction into a BtcLikeRawTx by pairing its raw data with each input's
 * previous-output address and value.
 */
package app.mapping5

import address.BtcLikeRawTx
import wallet.bitcoin2.BtcAddress.BtcTransaction

object TransactionMapper {

    fun toDomain(transaction: BtcTransaction): BtcLikeRawTx? {

        // A null or blank raw string returns null, so no result is built without raw data.
        val rawTx = transaction
            .rawTx
            ?.takeIf(String::isNotBlank)
            ?: return null

        val prevOuts = transaction.inputs.map {
            BtcLikeRawTx.PrevOutput(it.prevOut.address, it.prevOut.value)
        }

        return BtcLikeRawTx(rawTx, prevOuts)
    }
}
