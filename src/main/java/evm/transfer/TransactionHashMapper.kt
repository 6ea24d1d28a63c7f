/*
 * Wraps a hash string in a success result that holds the receipt joined to that hash by
 * EthereumTxReceipt.withHash.
 */
package evm.transfer

import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

internal class TransactionHashMapper(
    private val transaction: EthereumTxReceipt
) : Function<String, EvmResult<EthereumTxReceipt>> {
    override fun apply(hash: String) = EvmResult.EvmSuccess(EthereumTxReceipt.withHash(transaction, hash))
}
