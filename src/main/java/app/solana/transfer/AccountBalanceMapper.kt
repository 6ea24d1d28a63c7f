/*
 * Maps a transaction hash string to a success result that carries the held receipt with that hash
 * attached through TxReceipt.withHash, as an RxJava Function.
 */
package app.solana.transfer

import app.transfer.TxReceipt
import result.EvmResult
import io.reactivex.rxjava3.functions.Function as l_2

class AccountBalanceMapper(
    private val transaction: TxReceipt
) : l_2<String, EvmResult<TxReceipt>> {
    override fun apply(it: String): EvmResult<TxReceipt> {
        return EvmResult.EvmSuccess(TxReceipt.withHash(transaction, it))
    }
}
