/*
 * Writes the returned hash onto the held receipt in place and wraps that same receipt as a
 * success.
 */
package bch

import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function as Mapper
import result.EvmResult

internal class BchTransactionHashMapper(private val transaction: TxReceipt) : Mapper<String, EvmResult<TxReceipt>> {
    public override fun apply(hash: String): EvmResult<TxReceipt> {
        this.transaction.txHash = hash
        return EvmResult.EvmSuccess(transaction)
    }
}
