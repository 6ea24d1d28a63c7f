package app.ltc.api

import app.telreren.model.BlockchainStatsResponse
import app.telreren.model.FeeResponseModel
import app.wallet.model2.Utxo
import app.wallet.model2.XpubKeysResponse
import io.reactivex.rxjava3.core.Observable
import ltc.model.ActiveAddressesRequest
import ltc.model.LtcAllResponseModel
import ltc.model.LtcBelviDorRequestModel
import ltc.model.LtcBelviDorResponseModel
import ltc.model.LtcTransactionResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LtcApi {

    /**
     * Results come one page at a time, so a caller needs to loop over page numbers to collect
     * every transaction for the xpub.
     */
    @GET("proxy/v2/ltc/xpubs/{xpub}/txs")
    suspend fun getTransactions(
        @Path("xpub") xpub: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): XpubKeysResponse

    @GET("proxy/v2/ltc/xpubs/{xpub}/utxo")
    suspend fun getUtxos(@Path("xpub") xpub: String): List<Utxo>

    /** The network's fee rates (litoshi per byte) by level. */
    @GET("proxy/ltc/fees")
    suspend fun getFees(): List<FeeResponseModel>

    /** The transactions and unspent outputs of the given addresses, a page from the request's offset (as Bitcoin's and Dogecoin's "all" routes). */
    @POST("proxy/ltc/all")
    fun getAllTransactions(@Body request: ActiveAddressesRequest): Observable<LtcAllResponseModel>

    @POST("proxy/ltc/belviDor")
    suspend fun belviDor(@Body request: LtcBelviDorRequestModel): LtcBelviDorResponseModel

    /** The transaction of [hash] (sent as the first element of the txs array, as Bitcoin's and Dogecoin's transactions routes take it). */
    @GET("proxy/ltc/transactions")
    suspend fun getTransaction(@Query("txs[0]") hash: String): List<LtcTransactionResponseModel>

    /** The chain's stats (its block count), as Bitcoin's and Dogecoin's stats routes give them. */
    @GET("proxy/ltc/stats")
    suspend fun getStats(): BlockchainStatsResponse
}
