package app.requests

import app.gateway.NotificationGateway
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A request on one of the wallet's notifications, given the wallet id. Kind 3 (the only one the
 * first commit calls, NotificationGateway.getNotificationById) removes the notification [id]:
 * the one per-notification route of the notifications API (DELETE wallets/{id}/notifications/{id});
 * the inbox's list drops a removed row (DeletingItemModel).
 */
class ActionRequest(
    private val kind: Int,
    private val gateway: NotificationGateway,
    private val id: String,
) : Function<String, Single<*>> {

    override fun apply(walletId: String): Single<*> = when (kind) {
        3 -> gateway.notificationsApi.deleteNotification(walletId, id)
        else -> throw IllegalArgumentException("no request of kind $kind")
    }
}
