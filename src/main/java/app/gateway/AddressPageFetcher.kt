/*
 * Pages through transactions for a fixed address list inside an RxJava chain. Each fetched page
 * either ends the chain or triggers a request for the next page, and ResponseMerger joins the two
 * pages.
 */
package app.gateway

import app.history.AddressGroupDto
import app.util2.ResponseMerger
import io.reactivex.rxjava3.core.Observable

class AddressPageFetcher(
    val repository: BitcoinTransactionGateway,
    val addresses: List<String>,
    val offset: Int
) : io.reactivex.rxjava3.functions.Function<Any, Observable<*>> {
    override fun apply(t: Any): Observable<*> {
        val allResponse = t as AddressGroupDto
        // a full page of 100 items means there may be more to load
        val shouldLoadMore =
            (allResponse.items?.size ?: 0) >= 100
        // Example: offset 0 with 100 items asks for offset 100, while 99 items or a null list emit
        // the page alone.
        return if (shouldLoadMore) {
            val current = Observable.just(allResponse)
            val nextOffset = offset + 100
            Observable.zip(
                current,
                repository
                    .getTransactionsForAddresses(nextOffset, addresses),
                ResponseMerger()
            )
        } else {
            Observable.just(allResponse)
        }
    }
}
