/*
 * Writes the emitted hash into the draft it holds, changing that object in place, and returns it
 * as a success.
 */
package app.wallet.ripple

import app.transfer.TxReceipt
import result.EvmResult
import io.reactivex.rxjava3.functions.Function

class RecipientMapper(private val draft: TxReceipt) : Function<String, EvmResult<TxReceipt>> {
    override fun apply(t: String): EvmResult<TxReceipt> {
        draft.txHash = t
        return EvmResult.EvmSuccess(draft)
    }
}
