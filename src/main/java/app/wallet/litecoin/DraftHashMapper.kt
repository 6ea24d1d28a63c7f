/*
 * Writes the incoming transaction hash into the held receipt, mutating it in place, and returns
 * that same receipt wrapped as success.
 */
package app.wallet.litecoin

import result.EvmResult
import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function

class DraftHashMapper(
    private val receipt: TxReceipt,
) : Function<String, EvmResult<TxReceipt>> {

    override fun apply(hash: String): EvmResult<TxReceipt> {
        receipt.txHash = hash
        return EvmResult.EvmSuccess(receipt)
    }
}
