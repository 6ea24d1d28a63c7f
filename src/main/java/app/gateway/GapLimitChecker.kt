/*
 * Decides inside an RxJava chain whether to scan more addresses. Unless 20 consecutive addresses
 * have no transactions, it fetches the batch 80 further on and combines it with the current pair
 * through DispatchingFunction.
 */
package app.gateway

import address.AddressType
import app.cardano.DispatchingFunction
import wallet.bitcoin2.BtcAddress
import app.chain.Chain
import io.reactivex.rxjava3.core.Observable

class GapLimitChecker(
    val repository: BitcoinTransactionGateway,
    val chunkRequest: Chain,
    val offset: Int,
    val options: AddressType
) : io.reactivex.rxjava3.functions.Function<Any, Observable<*>> {
    override fun apply(t: Any): Observable<*> {
        val addresses =
            t as Pair<*, *>
        // Any used address resets the counter, so only an unbroken run counts; for example, 19
        // empty, one used, then 19 empty does not stop the scan.
        var countEmptyAddresses = 0
        // stop once 20 addresses in a row have no transactions
        (addresses.first as List<*>).forEach {
            if ((it as BtcAddress).transactions.isEmpty()) countEmptyAddresses++
            else countEmptyAddresses = 0
            if (countEmptyAddresses == 20) {
                return Observable.just(addresses)
            }
        }
        val current = Observable.just(addresses)
        val nextOffset = offset + 80
        return Observable.zip(
            current,
            repository.fetchTransactionsInBatches(chunkRequest, nextOffset, options),
            DispatchingFunction(addresses, 7)
        )
    }
}
