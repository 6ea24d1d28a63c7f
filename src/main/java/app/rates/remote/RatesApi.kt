/*
 * Retrofit declarations for the rates endpoints. The coin list and latest quote are suspend calls,
 * while the history returns a cold RxJava Single that sends its request on each subscription. Path
 * placeholders are filled from the id or assetId argument.
 */
package app.rates.remote

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RatesApi {

    @POST("rates/coins/list")
    suspend fun listCoins(
        @Body body: ConvertRequest
    ): CoinListResponse

    @GET("rates/coins/{id}/latest")
    suspend fun getCoinLatest(
        @Path("id") id: String,
        @Query("convert") convert: String
    ): CoinQuote

    @GET("rates/coins/v2/{assetId}/history")
    fun getCoinHistory(
        @Path("assetId") assetId: String,
        @Query("convert") convert: String,
        @Query("period") period: String
    ): Single<CoinHistory>

}
