package app.wallet.api2

import app.settings.model.PushSettingsRequest
import app.settings3.ConfigResponse
import app.response.RateResponse
import app.settings.model.UpdateConfigAndLimitsRequest
import app.settings.model.WalletIdRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.gateway.TransactionSaveRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The backend's wallet record (Retrofit): the wallet's configuration (its coins, fiat currency,
 * time zone, language), its daily limit and its push settings, kept under the wallet id.
 */
interface WalletApi {

    @GET("wallets/{walletId}")
    suspend fun getWallet(@Path("walletId") walletId: String): ConfigResponse

    /** The same record as a Single (app.asset2.MultiActionHandler kind 3 reads it in a stream). */
    @GET("wallets/{walletId}")
    fun fetchConfig(@Path("walletId") walletId: String): Single<ConfigResponse>

    @POST("wallets")
    suspend fun createWallet(@Body body: WalletIdRequest): ConfigResponse

    @PUT("wallets/{walletId}")
    suspend fun updateWallet(@Path("walletId") walletId: String, @Body body: UpdateConfigAndLimitsRequest)

    @PUT("wallets/{walletId}")
    fun updateWallet(@Path("walletId") walletId: String, @Body body: PushSettingsRequest): Completable

    @DELETE("wallets/{walletId}")
    fun deleteWallet(@Path("walletId") walletId: String): Completable

    /** What the wallet [walletId] sent today, in USD (its saved transactions' amount_usd), against its daily limit. */
    @GET("wallets/{walletId}/limits/spent")
    fun load(@Path("walletId") walletId: String): Single<RateResponse>

    /** Stores a sent transaction under the wallet ([walletId]) it was sent from (app.gateway.ExchangeOrderCombiner). */
    @POST("wallets/{walletId}/transactions")
    fun saveTransaction(@Path("walletId") walletId: String, @Body request: TransactionSaveRequest): Single<okhttp3.ResponseBody>
}
