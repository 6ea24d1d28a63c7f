/*
 * Declares Retrofit endpoints for a wallet's notifications and returns them as RxJava types. The
 * four GET methods share one path and differ in query keys and in the metadata model that each
 * item is parsed into. The wallet id fills the path, and page and pageSize pass through unchanged.
 * Delete answers with a single item model, and read-all yields only completion.
 */
package wallet.notifications

import app.model4.PaginationResponseModel
import app.notifications.model.AlertMetaDataResponseModel
import app.notifications.model.BaseNotificationResponseModel
import app.notifications.model.NotificationItemResponseModel
import app.notifications.model.NotificationMetaDataResponseModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletNotificationsApi {

    @GET("wallets/{wallet_id}/notifications")
    fun fetchNotificationsPage(
        @Path("wallet_id") walletId: String,
        @Query("query[type]") type: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<PaginationResponseModel<NotificationItemResponseModel<AlertMetaDataResponseModel>>>

    @GET("wallets/{wallet_id}/notifications")
    fun fetchNotificationsFilteredBySeen(
        @Path("wallet_id") walletId: String,
        @Query("query[type]") type: String,
        @Query("query[seen]") isSeen: Boolean,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<PaginationResponseModel<NotificationItemResponseModel<AlertMetaDataResponseModel>>>

    /**
     * Sends the same request as fetchNotificationsFilteredBySeen; only the metadata model that the
     * response items are parsed into differs.
     */
    @GET("wallets/{wallet_id}/notifications")
    fun fetchNotificationsFilteredBySeenItems(
        @Path("wallet_id") walletId: String,
        @Query("query[type]") type: String,
        @Query("query[seen]") isSeen: Boolean,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<PaginationResponseModel<NotificationItemResponseModel<NotificationMetaDataResponseModel>>>

    /**
     * Filters with a bare type query key rather than query[type], so the server receives a
     * differently named parameter.
     */
    @GET("wallets/{wallet_id}/notifications")
    fun fetchNotificationsByTypeFlat(
        @Path("wallet_id") walletId: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<PaginationResponseModel<NotificationItemResponseModel<NotificationMetaDataResponseModel>>>

    @DELETE("wallets/{wallet_id}/notifications/{id}")
    fun deleteNotification(
        @Path("wallet_id") walletId: String,
        @Path("id") id: String
    ): Single<NotificationItemResponseModel<BaseNotificationResponseModel>>

    /**
     * With Completable, any response body is ignored and only success or failure is reported.
     */
    @POST("wallets/{wallet_id}/notifications/readAll")
    fun markAllNotificationsRead(
        @Path("wallet_id") walletId: String,
        @Query("query[type]") type: String
    ): Completable

    /**
     * The extension lives inside this object, so callers must bring it into scope, for example by
     * importing the member or using with(NotificationsApiDefaults).
     */
    object NotificationsApiDefaults {

        /**
         * Requests unseen notifications of the given type with page 1 and pageSize 1, so at most
         * one item is asked for.
         */
        fun WalletNotificationsApi.fetchUnseenNotifications(
            walletId: String,
            type: String
        ): Single<PaginationResponseModel<NotificationItemResponseModel<AlertMetaDataResponseModel>>> =
            fetchNotificationsFilteredBySeen(walletId, type, false, 1, 1)
    }
}
