/*
 * Pages through transaction responses. A successful response with at least 100 transactions is
 * zipped with the gateway's page at offset + 100 through MergeResponsesFunction.
 */
package app.litecoin.data

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.errors.ApiException as ApiException2
import ltc.model.LtcAllResponseModel as AllTransactionsResponse

internal class ChunkedResponseMapper(
    private val dataGateway: LtcDataGateway,
    private val addresses: List<String>,
    private val offset: Int
) : Function<AllTransactionsResponse, Observable<AllTransactionsResponse>> {
    override fun apply(allResponse: AllTransactionsResponse): Observable<AllTransactionsResponse> {
        // A failed response ends the stream with ApiException code 7.
        if (!allResponse.isSuccessful()) return Observable.error(
            ApiException2(null, 7)
        )
        // 100 or more transactions fetches the next page, while 99 or a null list emits the
        // response alone.
        return if ((allResponse.transactions?.size ?: 0) >= 100) Observable.zip(
            Observable.just(allResponse),
            dataGateway.paginate(offset + 100, addresses),
            MergeResponsesFunction
        ) else Observable.just(allResponse)
    }
}
