/*
 * RxJava function that turns a broadcast hash into a success result wrapping TxReceipt.withHash of
 * the stored receipt.
 */
package app.ton2

import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function as l_2
import result.EvmResult

class JettonResultMapper(private val transaction: TxReceipt) :
    l_2<String, EvmResult<TxReceipt>> {
    override fun apply(hash: String): EvmResult<TxReceipt> =
        EvmResult.EvmSuccess(TxReceipt.withHash(transaction, hash))
}
