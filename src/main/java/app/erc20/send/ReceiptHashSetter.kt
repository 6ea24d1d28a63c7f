/*
 * Stores a transaction hash on the given receipt, changing it in place, and returns that same
 * receipt wrapped as EvmResult.EvmSuccess.
 */
package app.erc20.send

import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

class ReceiptHashSetter(private val receipt: EthereumTxReceipt) : Function<String, EvmResult.EvmSuccess<EthereumTxReceipt>> {

    override fun apply(hash: String): EvmResult.EvmSuccess<EthereumTxReceipt> {

        receipt.hash6 = hash

        return EvmResult.EvmSuccess(receipt)
    }

}
