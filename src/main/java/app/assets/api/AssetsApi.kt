/*
 * Declares the Retrofit endpoints for asset data: a paged asset list, a posted image query, a map
 * of ticker colors, and asset stats. Two calls are suspend functions and two return RxJava
 * Singles, so callers use both styles.
 */
package app.assets.api

import app.assets3.AssetImagesRequest
import app.assets3.AssetImagesResponse
import app.assets3.AssetsResponse
import app.assets3.AssetsStatsResponse
import app.assets3.TickerColors
import io.reactivex.rxjava3.core.Single
import app.model4.PaginationResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.HashMap

interface AssetsApi {

    @GET("assets/")
    suspend fun getAssetPage(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String
    ): AssetsResponse

    /**
     * The filter travels in a POST body rather than as query parameters, and the reply is wrapped
     * in a pagination model.
     */
    @POST("assets/list")
    fun listAssets(@Body body: AssetImagesRequest): Single<PaginationResponseModel<AssetImagesResponse>>

    @GET("assets/colors")
    fun getColors(): Single<HashMap<String, TickerColors>>

    @GET("assets/stats/")
    suspend fun getStats(): AssetsStatsResponse
}
