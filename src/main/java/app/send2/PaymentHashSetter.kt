/*
 * Rx mapping step that writes a broadcast hash into the receipt it holds and wraps that same
 * receipt in an EvmSuccess result.
 */
package app.send2

import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

internal class PaymentHashSetter(val payment: TxReceipt) : Function<String, EvmResult<TxReceipt>> {
    override fun apply(hash: String): EvmResult<TxReceipt> {
        // The receipt is mutated in place, so any holder of this receipt sees the hash too.
        payment.txHash = hash
        return EvmResult.EvmSuccess(payment)
    }
}
