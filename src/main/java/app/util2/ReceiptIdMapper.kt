package app.util2

import app.transfer.TxReceipt
import result.EvmResult
import io.reactivex.rxjava3.functions.Function

/** Stores the received transaction hash on the receipt and wraps it in a success result. */
class ReceiptIdMapper(
    val receipt: TxReceipt,
) : Function<String, EvmResult<TxReceipt>> {
    /**
     * Mutates the passed receipt in place, so the caller's receipt also carries the hash after the
     * mapping runs.
     */
    override fun apply(t: String): EvmResult<TxReceipt> {
        receipt.txHash = t
        return EvmResult.EvmSuccess(receipt)
    }
}
