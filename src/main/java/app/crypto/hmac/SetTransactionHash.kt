/*
 * Stores the given hash on the captured receipt, changing it in place, and wraps that same receipt
 * in an EvmSuccess.
 */
package app.crypto.hmac

import app.functions.Function
import result.EvmResult
import app.transfer.TxReceipt

class SetTransactionHash(private val transaction: TxReceipt) :
    Function<String, EvmResult.EvmSuccess<TxReceipt>> {
    override fun apply(hash: String): EvmResult.EvmSuccess<TxReceipt> {
        transaction.txHash = hash
        return EvmResult.EvmSuccess(transaction)
    }
}
