/*
 * Each call is a suspend Retrofit request whose JSON answer is parsed into the named model. The
 * leading slash makes every path start at the base URL's host, which drops any path the base URL
 * carries. A failed request surfaces as an exception thrown from the suspend call.
 */
package app.proxy.api

import app.tron.response.TriggerSmartContractResponse
import model.AddressTokensResponse
import model.TransactionsPage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tron.blockinfo.BlockInfoResponse
import tron.energy.ResourcesPricesResponse
import tron.request.TriggerSmartContractRequest
import tron.tx.responses.TxDetailsResponse

/**
 * Retrofit endpoints of the Tron proxy (/proxy/tron/...): account resources and tokens, paged
 * history, the latest block, resource prices, transaction details, constant calls and broadcast.
 */
interface TronProxyApi {
    @GET("/proxy/tron/prices/energy")
    suspend fun getEnergyPrices(): ResourcesPricesResponse

    @GET("/proxy/tron/prices/bandwidth")
    suspend fun getBandwidthPrices(): ResourcesPricesResponse

    @GET("/proxy/tron/address/{address}")
    suspend fun getAddressTokens(@Path("address") address: String): AddressTokensResponse

    @GET("/proxy/tron/last-block")
    suspend fun getBlockInfo(): BlockInfoResponse

    /**
     * Paging uses the page and pageSize query parameters, and both are sent as given with no
     * bounds checked here.
     */
    @GET("/proxy/tron/transactions")
    suspend fun getTransactions(@Query("address") address: String, @Query("pageSize") pageSize: Int, @Query("page") page: Int): TransactionsPage

    /**
     * A null txId leaves the txid parameter out of the URL, because Retrofit skips null query
     * values.
     */
    @GET("/proxy/tron/tx")
    suspend fun getTransactionInfo(@Query("txid") txId: String?): TxDetailsResponse

    @POST("/proxy/tron/trigger-constant-contract")
    suspend fun triggerConstantContract(@Body request: TriggerSmartContractRequest): TriggerSmartContractResponse

    @POST("/proxy/tron/belvidor")
    suspend fun createTransaction(@Body request: TronBroadcastRequest): BroadcastResult
}
