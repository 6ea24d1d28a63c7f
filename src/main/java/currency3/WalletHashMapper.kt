/*
 * Stores a returned hash in the held BitcoinTxReceipt's hash8 field and emits that same receipt
 * wrapped in EvmSuccess.
 */
package currency3

import io.reactivex.rxjava3.functions.Function as l_2
import result.EvmResult
import wallet.bitcoin2.BitcoinTxReceipt

class WalletHashMapper(private val hashSource: BitcoinTxReceipt) : l_2<String, Any> {

    override fun apply(hash: String): Any {
        hashSource.hash8 = hash
        return EvmResult.EvmSuccess(hashSource)
    }
}
