/*
 * Rx mapping step that takes a hash String and returns EvmSuccess wrapping TxReceipt.withHash
 * applied to the stored receipt and that hash.
 */
package doge.fee

import app.transfer.TxReceipt
import result.EvmResult

    class AddressUpdater<T : Any, R : Any>(val transaction: TxReceipt) : io.reactivex.rxjava3.functions.Function<T, R> {
    override fun apply(t: T): R {
        val txHash = t as String
        return EvmResult.EvmSuccess(TxReceipt.withHash(transaction, txHash)) as R
    }

}
