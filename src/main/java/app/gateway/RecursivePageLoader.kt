/*
 * Follows order pages for a credential until one comes back shorter than pageSize, and joins all
 * their rows, in order, into one CexTransactionList.
 */
package app.gateway

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kd.CexTransactionList

class RecursivePageLoader(
    private val pageSize: Int,
    private val loader: CexOrderGateway,
    private val credentialId: String,
    private val baseIndex: Int,
) : Function<CexTransactionList, Observable<CexTransactionList>> {

    // A full page means more may follow: load the next one and combine it with this one.
    override fun apply(response: CexTransactionList): Observable<CexTransactionList> {
        val currentBatch = response.getRows()
        // Example with pageSize 20 and baseIndex 0: a page of 20 rows leads to fetching page 1; if
        // that page has 7 rows the recursion stops and 27 rows are emitted. A last page of exactly
        // 20 rows still costs one more request.
        return if (currentBatch.size >= this.pageSize) {
            val startPage = baseIndex + 1
            val merged = Observable.zip(
                Observable.just(response),
                this.loader.cexApi.fetchOrders(this.credentialId, startPage, pageSize).toObservable()
                    .concatMap(RecursivePageLoader(pageSize, this.loader, this.credentialId, startPage)),
                { page, rest -> CexTransactionList(ArrayList(page.getRows() + rest.getRows())) },
            )
            merged
        } else {
            Observable.just(response)
        }
    }
}
