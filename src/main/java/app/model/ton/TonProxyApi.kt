/*
 * Retrofit interface for a server proxy's TON routes: fee estimation, sending a hex-encoded
 * message and getting back its hash, balance lookup, paged transactions and token data; each call
 * is a suspend function that returns the parsed reply body.
 */
package app.model.ton

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TonProxyApi {
    @POST("/proxy/ton/estimate-fee")
    suspend fun estimateFee(@Body body: EstimateFeeBody): EstimateFeeResponse

    @POST("/proxy/ton/send-hex-return-hash")
    suspend fun sendHexReturnHash(@Body body: SendTxBody): SendTxResponse

    /**
     * The address is put into the URL path, as it is for getTokenData.
     */
    @GET("/proxy/ton/balance/{address}")
    suspend fun getBalance(@Path("address") address: String): BalanceResponse

    @POST("/proxy/ton/transactions")
    suspend fun submitTransactions(@Body body: TonPageRequest): TransactionsResponse

    @GET("/proxy/v2/ton/addresses/{address}/tokendata")
    suspend fun getTokenData(@Path("address") address: String): JettonWalletInfo
}
