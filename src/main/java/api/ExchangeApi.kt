package api

import app.sybevia.AssetResponse
import app.sybevia.PriceDetailsResponse
import exchange.request.PricesRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's exchange service (buy.repository.ExchangeRepository): the ids of the assets each exchange provider
 * offers, and the providers' offers for swapping an amount of one asset into another. Paths start with "/", as
 * ChangellyApi's and DexApi's do.
 */
interface ExchangeApi {

    @GET("/exchange/assets")
    fun getExchangeAssets(): Single<AssetResponse>

    @POST("/exchange/prices")
    fun getOptionDetails(@Body request: PricesRequest): Single<List<PriceDetailsResponse>>
}
