/*
 * Declares Retrofit HTTP endpoints of a Dogecoin proxy. They cover paged history and unspent
 * outputs per xpub, lookup by hash, a bulk query, sending a transaction, chain stats and fee
 * levels. The two xpub calls are suspend functions for coroutines. The rest return an RxJava
 * Single that emits one parsed body or an error.
 */
package app.doge.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.telreren.model.BlockchainStatsResponse
import app.wallet.model2.Utxo
import app.wallet.model2.XpubKeysResponse
import brarenix.model.DogeAllRequest
import brarenix.model.DogeAllResponse
import brarenix.model.DogeFeeResponse
import brarenix.model.DogeBelviDorRequest
import brarenix.model.DogeBelviDorResponse
import brarenix.model.DogeTransactionResponse
import io.reactivex.rxjava3.core.Single

interface BrareNix {
    @GET("proxy/v2/doge/xpubs/{xpub}/txs")
    suspend fun getTransactions(
        @Path("xpub") xpub: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): XpubKeysResponse

    @GET("proxy/v2/doge/xpubs/{xpub}/utxo")
    suspend fun getUtxos(
        @Path("xpub") xpub: String
    ): List<Utxo>

    /**
     * The hash goes under the query key txs[0], so each call asks for one hash although the reply
     * is a list.
     */
    @GET("proxy/doge/transactions")
    fun getTransactionByHash(
        @Query("txs[0]") hash: String
    ): Single<List<DogeTransactionResponse>>

    @POST("proxy/doge/all")
    fun getAll(
        @Body body: DogeAllRequest
    ): Single<DogeAllResponse>

    /**
     * The request body is POSTed as JSON to the belviDor path.
     */
    @POST("proxy/doge/belviDor")
    fun pushTransaction(
        @Body body: DogeBelviDorRequest
    ): Single<DogeBelviDorResponse>

    @GET("proxy/doge/stats")
    fun getStats(): Single<BlockchainStatsResponse>

    @GET("proxy/doge/fees")
    fun getFees(): Single<List<DogeFeeResponse>>
}
