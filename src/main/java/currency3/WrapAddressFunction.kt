/*
 * RxJava map function that passes the held receipt and the incoming string to TxReceipt.withHash,
 * wrapping the result in EvmSuccess.
 */
package currency3

import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function as l_2
import result.EvmResult

internal class WrapAddressFunction<T, R>(private val addressRepository: TxReceipt) : l_2<String, EvmResult<TxReceipt>> {
    override fun apply(address: String): EvmResult<TxReceipt> {
        return EvmResult.EvmSuccess(
            TxReceipt.withHash(addressRepository, address)
        )
    }
}
