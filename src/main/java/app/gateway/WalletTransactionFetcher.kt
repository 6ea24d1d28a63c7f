/*
 * Maps a wallet id to one page of notifications from the repository's notificationsApi, using the
 * kind's id and the fixed offset and limit.
 */
package app.gateway

import app.alerts2.WalletKind
import app.model4.PaginationResponseModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletTransactionFetcher(
    private val kind: WalletKind,
    private val repository: NotificationGateway,
    private val offset: Int,
    private val limit: Int,
) : Function<String, Single<out PaginationResponseModel<*>>> {

    override fun apply(walletId: String): Single<out PaginationResponseModel<*>> {
        val api = repository.notificationsApi
        val kindId = kind.id
        // The WALLET kind calls fetchNotificationsByTypeFlat, and every other kind calls
        // fetchNotificationsPage, both with the same four arguments.
        return if (kind == WalletKind.WALLET) {
            api.fetchNotificationsByTypeFlat(walletId, kindId, offset, limit)
        } else {
            api.fetchNotificationsPage(walletId, kindId, offset, limit)
        }
    }
}
