/*
 * Combines two transaction responses by appending the first's transactions to the second's list,
 * then mutates and returns the second.
 */
package solana.data

import api.TransactionsResponse

internal object ResponseMerger : io.reactivex.rxjava3.functions.BiFunction<TransactionsResponse, TransactionsResponse, TransactionsResponse> {
    override fun apply(first: TransactionsResponse, second: TransactionsResponse): TransactionsResponse {
        second.transactions.addAll(first.transactions)
        return second
    }
}
