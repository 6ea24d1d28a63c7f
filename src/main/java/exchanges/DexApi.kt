package exchanges

import app.sybevia.AllowanceResponse
import app.sybevia.PriceResponse
import app.sybevia.QuoteResponse
import app.sybevia.TxEstimateResponse
import exchange.request.PriceRequest
import exchange.request.QuoteRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's DEX swap service, made by Retrofit (app.di4.ContextProvider kind 2): quotes with the
 * swap's calldata, prices, and the token allowance / approve call a swap of an ERC-20 token needs
 * (buy.repository.DexRepository). Paths start with "/", as ChangellyApi's do.
 */
interface DexApi {

    @POST("/exchange/dex/quote")
    fun getQuote(@Body request: QuoteRequest): Single<QuoteResponse>

    @GET("/exchange/dex/allowance")
    fun getAllowance(@Query("assetId") assetId: String, @Query("address") address: String): Single<AllowanceResponse>

    @POST("/exchange/dex/price")
    fun getSwapPrice(@Body request: PriceRequest): Single<PriceResponse>

    @GET("/exchange/dex/approve")
    fun getApproveTransaction(@Query("assetId") assetId: String, @Query("address") takerAddress: String): Single<TxEstimateResponse>
}
