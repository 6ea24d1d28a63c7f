/*
 * Writes the given hash into the held receipt and wraps that same receipt in a success result.
 */
package app.tron

import result.EvmResult
import app.transfer.TxReceipt
import functions.Function

internal class TransactionHashApplier(
    private val transaction: TxReceipt,
) : Function<String, EvmResult<TxReceipt>> {

    /**
     * apply changes the held receipt in place, so other references to it see the new hash.
     */
    override fun apply(t: String) = EvmResult.EvmSuccess(transaction.apply { txHash = t })
}
