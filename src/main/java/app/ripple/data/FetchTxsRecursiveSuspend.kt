/*
 * Follows the response marker page by page, recursing on the IO dispatcher until a page comes back
 * without one.
 */
package app.ripple.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xrpl.response.TransactionsResponse

suspend fun RippleDataGateway.fetchTxsRecursiveSuspend(account: String,
                                                                   marker: String?) : TransactionsResponse {
    val transactions = rippleApi.getTransactions(account, marker)
    if (transactions.marker == null)
        return transactions
    else {
        // Load the following pages and append this page's transactions to them
        val t = withContext(Dispatchers.IO) {
            fetchTxsRecursiveSuspend(account,
                                     transactions.marker)
        }.also {
            it.transactions?.addAll(transactions.transactions ?: ArrayList())
        }
        return t
    }
}
