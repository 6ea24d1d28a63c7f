/*
 * Retrofit interface for the XRP proxy endpoints. Each call is a suspend function that fetches
 * account data, transactions, the ledger or fees, or posts a transaction body.
 */
package xrp

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import wallet.data.DataResponse
import xrpl.response.AccountResponse
import xrpl.response.FeeResponse
import xrpl.response.LedgerResponse
import xrpl.response.BelviDorResponse
import xrpl.response.TransactionsResponse

interface XrpProxyApi {

    @GET("/proxy/xrp/transactions")
    suspend fun getTransactions(@Query("address") account: String, @Query("marker")  marker: String?): TransactionsResponse

    @GET("/proxy/xrp/ledger")
    suspend fun getLedger(): LedgerResponse

    @POST("/proxy/xrp/belvidor")
    suspend fun pushTransaction(@Body body: DataResponse): BelviDorResponse

    @GET("/proxy/xrp/account")
    suspend fun getAccount(@Query("address") address: String): AccountResponse

    @GET("/proxy/xrp/fees")
    suspend fun getFees(): FeeResponse
}
