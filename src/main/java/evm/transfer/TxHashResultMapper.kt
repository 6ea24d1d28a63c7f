/*
 * Maps a returned hash to EvmSuccess carrying the receipt that EthereumTxReceipt.withHash builds
 * from this transaction and that hash.
 */
package evm.transfer

import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

internal class TxHashResultMapper(
    private val transaction: EthereumTxReceipt
) : Function<String, EvmResult<EthereumTxReceipt>> {
    override fun apply(hash: String) = EvmResult.EvmSuccess(EthereumTxReceipt.withHash(transaction, hash))
}
