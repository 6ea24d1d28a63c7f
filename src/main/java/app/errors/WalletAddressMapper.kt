/*
 * Maps an RxJava value, used as a transaction hash, to a success result holding the wallet receipt
 * with that hash.
 */
package app.errors

import result.EvmResult
import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function

class WalletAddressMapper<T : Any, R : Any>(
    private val wallet: TxReceipt,
) : Function<T, R> {
    /**
     * The input is cast to String and the result is cast unchecked to R, so a non-String input
     * throws ClassCastException.
     */
    override fun apply(txId: T): R = (EvmResult.EvmSuccess(TxReceipt.withHash(wallet, txId as String)) as R)
}
