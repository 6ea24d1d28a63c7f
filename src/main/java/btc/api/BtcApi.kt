/*
 * Declares the Retrofit endpoints for Bitcoin wallets: creating a wallet transaction, reading
 * fees, stats and transactions, querying an address group, and broadcasting raw data. Most calls
 * return RxJava types. pushTransaction alone is a suspend function and must be called from a
 * coroutine.
 */
package btc.api

import app.telreren.model.BlockchainStatsResponse
import app.wallet.dto.AddressQueryRequest
import app.wallet.dto.PostBtcTransactionRequest
import app.wallet.dto.RawDataRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import responses.AddressGroupDto
import responses.BroadcastResponse
import responses.Fee
import responses.InputOutputDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BtcApi {

    @POST("wallets/{wallet_id}/transactions")
    fun createTransaction(
        @Path("wallet_id") walletId: String,
        @Body request: PostBtcTransactionRequest
    ): Completable

    /**
     * replaceHash is always sent, because Retrofit omits a query parameter only when its value is
     * null.
     */
    @GET("proxy/btc/fees")
    fun getFees(@Query("replaceHash") replaceHash: String): Single<List<Fee>>

    @POST("proxy/btc/belviDor")
    suspend fun pushTransaction(@Body request: RawDataRequest): BroadcastResponse

    @POST("proxy/btc/all")
    fun getAllTransactions(@Body allRequest: AddressQueryRequest): Single<AddressGroupDto>

    @GET("proxy/btc/stats")
    fun getStats(): Single<BlockchainStatsResponse>

    /**
     * Only one hash can be sent, under the array-style key txs[0].
     */
    @GET("proxy/btc/transactions")
    fun getTransactions(@Query("txs[0]") txHash: String): Single<List<InputOutputDto>>
}
