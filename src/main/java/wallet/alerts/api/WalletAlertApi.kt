/*
 * Declares the Retrofit endpoints for one wallet's alerts under wallets/{wallet_id}/wallet-alerts:
 * a paged list, create, update and delete. Each returns an RxJava Single that emits once with the
 * converted response or fails. Create and update each have two overloads on the same path. One
 * takes a typed request model and the other a prebuilt Gson JsonObject, so the argument type
 * selects how the body is serialized.
 */
package wallet.alerts.api

import app.data.balancealert.BalanceAlertItemResponseModel
import app.model4.PaginationResponseModel
import balance_alert.CreateBalanceAlertRequestFirst
import balance_alert.UpdateBalanceAlertRequestFirst
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletAlertApi {

    /**
     * page and pageSize go into the query string, and the response wraps one page of alert items
     * in the pagination model.
     */
    @GET("wallets/{wallet_id}/wallet-alerts")
    fun listMiroTo(
        @Path("wallet_id") walletId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<PaginationResponseModel<BalanceAlertItemResponseModel>>

    @POST("wallets/{wallet_id}/wallet-alerts")
    fun createWalletAlert(
        @Path("wallet_id") walletId: String,
        @Body body: CreateBalanceAlertRequestFirst
    ): Single<BalanceAlertItemResponseModel>

    /** The same create with the body built as JSON (app.gateway.NotificationRequestBuilder). */
    @POST("wallets/{wallet_id}/wallet-alerts")
    fun createWalletAlert(
        @Path("wallet_id") walletId: String,
        @Body body: JsonObject
    ): Single<BalanceAlertItemResponseModel>

    /**
     * Both path values fill the URL; for example, wallet w1 and alert a2 give
     * wallets/w1/wallet-alerts/a2.
     */
    @PUT("wallets/{wallet_id}/wallet-alerts/{id}")
    fun updateWalletAlert(
        @Path("wallet_id") walletId: String,
        @Path("id") id: String,
        @Body body: UpdateBalanceAlertRequestFirst
    ): Single<BalanceAlertItemResponseModel>

    /** The same update with the body built as JSON (app.gateway.BalanceAlertUpdater). */
    @PUT("wallets/{wallet_id}/wallet-alerts/{id}")
    fun updateWalletAlert(
        @Path("wallet_id") walletId: String,
        @Path("id") id: String,
        @Body body: JsonObject
    ): Single<BalanceAlertItemResponseModel>

    /**
     * The delete response is also converted to an alert item model.
     */
    @DELETE("wallets/{wallet_id}/wallet-alerts/{id}")
    fun deleteWalletAlert(
        @Path("wallet_id") walletId: String,
        @Path("id") id: String
    ): Single<BalanceAlertItemResponseModel>
}
