package app.gateway

import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigInteger
import wallet.bitcoin2.BtcAddress

/**
 * BitcoinTransactionGateway.getBalance's join of its two address scans (external and internal chain, each a pair of
 * the addresses and the last block height, as combiners.BatchPairCombiner builds it): the balance is the sum of the
 * unspent outputs of every address of both chains.
 */
class WalletQuoteProvider(val gateway: BitcoinTransactionGateway) : BiFunction<Any, Any, Any> {
    override fun apply(external: Any, internal: Any): Any {
        val addresses = ((external as Pair<*, *>).first as List<*>) + ((internal as Pair<*, *>).first as List<*>)
        return addresses.fold(BigInteger.ZERO) { balance, address ->
            (address as BtcAddress).unspentOutputs.fold(balance) { sum, output -> sum + output.value }
        }
    }
}
