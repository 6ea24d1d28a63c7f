/*
 * Declares the Retrofit suspend calls that list, create, update and delete a wallet's price
 * alerts, and that list the assets those alerts use. Every path is relative and scoped by wallet
 * id, so it resolves against the client's base URL.
 */
package app.miroto

import app.model4.PaginationResponseModel
import di2.CreatePriceAlertRequest
import di2.UpdatePriceAlertRequest
import pricealert.PriceAlertResponseModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PriceAlertApi {

    /**
     * Paging is driven by the page and pageSize query values, and the result wraps one page of
     * alerts.
     */
    @GET("wallets/{wallet_id}/price-alerts")
    suspend fun getPriceAlerts(
        @Path("wallet_id") walletId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): PaginationResponseModel<PriceAlertResponseModel>

    @PUT("wallets/{wallet_id}/price-alerts/{id}")
    suspend fun updatePriceAlert(
        @Path("wallet_id") walletId: String,
        @Path("id") id: String,
        @Body body: UpdatePriceAlertRequest
    ): PriceAlertResponseModel

    @DELETE("wallets/{wallet_id}/price-alerts/{id}")
    suspend fun deletePriceAlert(
        @Path("wallet_id") walletId: String,
        @Path("id") id: String
    ): PriceAlertResponseModel

    @GET("wallets/{wallet_id}/price-alerts/used-assets")
    suspend fun getUsedAssets(
        @Path("wallet_id") walletId: String,
    ): List<String>

    @POST("wallets/{wallet_id}/price-alerts")
    suspend fun createPriceAlert(
        @Path("wallet_id") walletId: String,
        @Body body: CreatePriceAlertRequest
    ): PriceAlertResponseModel
}
