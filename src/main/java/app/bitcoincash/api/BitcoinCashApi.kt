package app.bitcoincash.api

import app.telreren.model.BelviDorRequestModel
import app.telreren.model.BelviDorResponseModel
import app.telreren.model.BlockchainStatsResponse
import app.telreren.model.FeeResponseModel
import app.wallet.model2.Utxo
import app.wallet.model2.XpubKeysResponse
import responses.InputOutputDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's Bitcoin Cash proxy: xpub queries (Blockbook form), fee levels and broadcast. */
interface BitcoinCashApi {
    @GET("proxy/v2/bch/xpubs/{xpub}/utxo")
    suspend fun fetchUtxos(@Path("xpub") xpub: String): List<Utxo>

    @GET("proxy/v2/bch/xpubs/{xpub}/txs")
    suspend fun fetchTransactions(
        @Path("xpub") xpub: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): XpubKeysResponse

    @GET("proxy/bch/fees")
    suspend fun getFees(): List<FeeResponseModel>

    @POST("proxy/bch/belviDor")
    suspend fun belviDor(@Body request: BelviDorRequestModel): BelviDorResponseModel

    /** The transaction of [hash] (sent as the first element of the txs array, as Bitcoin's and Litecoin's transactions routes take it). */
    @GET("proxy/bch/transactions")
    suspend fun getTransaction(@Query("txs[0]") hash: String): List<InputOutputDto>

    /** The chain's stats (its block count), as Bitcoin's, Dogecoin's and Litecoin's stats routes give them. */
    @GET("proxy/bch/stats")
    suspend fun getStats(): BlockchainStatsResponse
}
