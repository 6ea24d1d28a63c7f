/*
 * Retrofit declaration of a suspending GET on rates/coins/list, sending convert, skip and limit as
 * query parameters and parsing a ListResponse.
 */
package coins.api2

import app.listing.ListResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CoinsApi {
    @GET("rates/coins/list")
    suspend fun listCoins(
        @Query("convert") convert: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): ListResponse
}
