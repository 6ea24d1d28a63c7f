/*
 * Combines two pages of a transaction response into one, keeping the first response's other
 * fields.
 */
package app.litecoin.data

import io.reactivex.rxjava3.functions.BiFunction
import kotlin.math.max
import ltc.model.LtcAllResponseModel as AllTransactionsResponse

internal object MergeResponsesFunction :
    BiFunction<AllTransactionsResponse, AllTransactionsResponse, AllTransactionsResponse> {
    override fun apply(
        firstResponse: AllTransactionsResponse,
        secondResponse: AllTransactionsResponse
    ): AllTransactionsResponse {
        // For example, latestBlock values 120 and null give 120. Null transaction lists count as
        // empty, and the first page's transactions come first.
        return firstResponse.copy(
            latestBlock = max(
                firstResponse.latestBlock ?: 0L,
                secondResponse.latestBlock ?: 0L
            ),
            transactions = (firstResponse.transactions
                ?: emptyList()) + (secondResponse.transactions ?: emptyList())
        )
    }
}
