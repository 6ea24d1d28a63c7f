/*
 * Retrofit interface for payment and fixed-price exchange endpoints. Each method returns a Single
 * that emits the decoded response once, or an error if the request fails. The two POST methods
 * send their argument as the request body.
 */
package app.payment.api

import app.exchange.model.AvailableConfigResponse
import app.exchange.model.AvailableProviderResponse
import app.exchange.model.CreateOrderResponse
import app.exchange.model.OrderListResponse
import app.onramp.model.AvailableProvidersRequest
import app.onramp.model.CreateOrderRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {

    @GET("/assets/atm")
    fun fetchAtmAssets(): Single<List<String>>

    @GET("/pay/orders")
    fun fetchWalletOrders(
        @Query("walletId") walletId: String?
    ): Single<OrderListResponse>

    @POST("/pay/jalveno/order")
    fun createJalvenoOrder(
        @Body createOrderRequest: CreateOrderRequest
    ): Single<CreateOrderResponse>

    @POST("/pay/jalveno/price")
    fun fetchJalvenoPrices(
        @Body availableProvidersRequest: AvailableProvidersRequest
    ): Single<List<AvailableProviderResponse>>

    @GET("/pay/jalveno/combined")
    fun fetchJalvenoCombined(): Single<AvailableConfigResponse>
}
