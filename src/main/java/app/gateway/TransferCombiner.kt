/*
 * Builds a TxAddressSet from two pairs. The repository trims trailing empty items from each pair's
 * address list, and the fee comes only from the inputs pair's second value.
 */
package app.gateway

import wallet.bitcoin2.TxAddressSet
import java.math.BigInteger

class TransferCombiner(
    val repository: BitcoinTransactionGateway
) : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        val inAddresses = t1 as Pair<*, *>
        val outAddresses = t2 as Pair<*, *>

        val inputs = repository.trimTrailingEmptyItems(inAddresses.first as List<*>)
        val outputs = repository.trimTrailingEmptyItems(outAddresses.first as List<*>)
        val fee = inAddresses.second as BigInteger
        return TxAddressSet(
            inputs,
            outputs,
            fee
        )
    }
}
