/*
 * Writes a returned hash into the held TxReceipt, changing that object, and emits the same receipt
 * wrapped in EvmSuccess.
 */
package currency3

import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function as l_2
import result.EvmResult

class TransactionHashMapper(private val transaction: TxReceipt) : l_2<String, Any> {

    override fun apply(hash: String): Any {
        transaction.txHash = hash
        return EvmResult.EvmSuccess(transaction)
    }

}
