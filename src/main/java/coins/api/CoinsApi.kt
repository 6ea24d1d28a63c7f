/*
 * Retrofit endpoints for 24-hour coin changes and for a wallet's balance history over a time
 * range.
 */
package coins.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CoinsApi {

    @POST("rates/coins/change24h")
    fun getCoinChange24h(@Body request: ConvertRequest): Single<CoinChange24h>

    @GET("wallets/{wallet_id}/balance/history")
    fun getBalanceHistory(
        @Path("wallet_id") walletId: String,
        @Query(value = "start", encoded = true) start: String,
        @Query(value = "end", encoded = true) end: String,
        @Query("full") full: Boolean,
    ): Single<List<BalanceSnapshot>>
}
