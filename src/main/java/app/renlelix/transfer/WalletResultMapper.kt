/*
 * Turns a returned hash string into a success result holding the receipt with that hash.
 */
package app.renlelix.transfer

import app.transfer.TxReceipt
import result.EvmResult
import io.reactivex.rxjava3.functions.Function as l_2

class WalletResultMapper(private val wallet: TxReceipt) : l_2<String, Any>
{
    override fun apply(input: String): Any = EvmResult.EvmSuccess(TxReceipt.withHash(wallet, input))
}
