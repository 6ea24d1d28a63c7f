/*
 * Joins two transaction responses into one list of mapped reports, but only after both have
 * succeeded.
 */
package app.litecoin.data

import app.errors.ApiException as ApiException2
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigInteger
import kotlin.math.max
import ltc.model.LtcAllResponseModel as AllTransactionsResponse

internal class MergeHalvesResponses(
    private val dataGateway: LtcDataGateway,
    private val firstHalfTransactionRecords: List<Any>,
    private val secondHalfTransactionRecords: List<Any>
) : BiFunction<AllTransactionsResponse, AllTransactionsResponse, List<Any>> {
    override fun apply(
        firstHalfResponse: AllTransactionsResponse,
        secondHalfResponse: AllTransactionsResponse
    ): List<Any> {
        // If either half failed, ApiException code 7 is thrown before anything is mapped or
        // stored.
        if (!(firstHalfResponse.isSuccessful() && secondHalfResponse.isSuccessful()))
            throw ApiException2(null, 7)

        // The larger lastBlock, with null counted as 0, is written to the gateway's shared
        // cachedFee as a side effect of each apply.
        dataGateway.cachedFee =
            BigInteger.valueOf(
                max(
                    firstHalfResponse.lastBlock ?: 0L,
                    secondHalfResponse.lastBlock ?: 0L
                )
            )

        // Each half is mapped with its own record list, and the result keeps the first half's
        // reports before the second's.
        val firstHalfTransactionReports =
            dataGateway.transactionMapper.mapTransactions(
                firstHalfResponse, firstHalfTransactionRecords
            )
        val secondHalfTransactionReports =
            dataGateway.transactionMapper.mapTransactions(
                secondHalfResponse, secondHalfTransactionRecords
            )
        return firstHalfTransactionReports + secondHalfTransactionReports
    }
}
