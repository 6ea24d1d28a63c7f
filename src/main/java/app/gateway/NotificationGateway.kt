/*
 * Serves wallet notifications: each request first resolves the wallet id from the first credential
 * list the credential source emits, then pages, marks read or fetches one item for that id. The
 * unread status lives in unreadStatusCache. Its loader combines three unseen-notification queries
 * through MiroToCombiner and UnreadStatusCombiner, and getUnreadStatus, setUnreadStatus and clear
 * all work on that one entry.
 */
package app.gateway

import app.api3.CacheRepository
import app.api3.TransactionRepository
import app.data.state.DataStateDelegate
import app.domain.entities.UnreadStatus
import app.alerts2.UnreadStatusAction
import app.data.result.PartialFeeResult
import app.alerts2.WalletCredential
import app.alerts2.WalletKind
import app.notifications.NotificationItemsMapper
import app.requests.ActionRequest
import app.bundle.subscribeOnIoSingle
import wallet.notifications.WalletNotificationsApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import notification.mapper.MetaDataMapperHolder
import wallet.notifications.WalletNotificationsApi.NotificationsApiDefaults.fetchUnseenNotifications

class NotificationGateway(
    val notificationsApi: WalletNotificationsApi,
    private val credentialGateway: TransactionRepository,
    private val notificationItemMapper: MetaDataMapperHolder,
) : CacheRepository {
    /**
     * A function rather than a value, so each invoke builds a fresh Single that reads the
     * credentials again; it fails if the source completes without emitting.
     */
    private val walletId: () -> Single<String> = {
        credentialGateway.observeCredentials().firstOrError().map(FirstCredentialSelector)
    }
    /**
     * The key argument is ignored: every load derives the status from the current wallet id.
     */
    val unreadStatusCache = DataStateDelegate<UnreadStatus, String> { _: String ->
        walletId.invoke().flatMap(MiroToCombiner(this))
    }

    override fun getNotificationsPage(walletKind: WalletKind, page: Int, pageSize: Int): Single<*> {
        return walletId.invoke()
            .flatMap(WalletTransactionFetcher(walletKind, this, page, pageSize))
            .map(NotificationItemsMapper(this, 6))
            .subscribeOnIoSingle()
    }


    /**
     * Marks every notification of the wallet read for the action's id; UnreadStatusUpdater runs
     * only after that completes and is skipped when the request fails.
     */
    override fun getNotifications(unreadStatusAction: UnreadStatusAction): Completable {
        return walletId
            .invoke()
            .flatMapCompletable { walletId -> notificationsApi.markAllNotificationsRead(walletId, unreadStatusAction.id) }
            .doOnComplete(UnreadStatusUpdater(this, unreadStatusAction))
    }


    override fun getNotificationById(notificationId: String): Single<*> {
        return walletId.invoke().flatMap(ActionRequest(3, this, notificationId))
    }

    /**
     * An empty credential list makes first() throw NoSuchElementException, which fails the
     * surrounding Single.
     */
    object FirstCredentialSelector : Function<List<WalletCredential>, String> {
        override fun apply(credentials: List<WalletCredential>): String {
            val firstId = credentials.first().userId
            return firstId
        }
    }

    /**
     * The same key is used by setUnreadStatus and clear; a different key would read a
     * separate, empty entry.
     */
    override fun getUnreadStatus(): Single<UnreadStatus> {
        return unreadStatusCache.sharedRequest("unread_status", false)
    }

    override fun setUnreadStatus(unreadStatus: Boolean): Observable<PartialFeeResult<UnreadStatus>> {
        return unreadStatusCache.fetch("unread_status", unreadStatus)
    }

    override fun clear() {
        unreadStatusCache.reset("unread_status")
    }

    class MiroToCombiner(val notificationGateway: NotificationGateway) : Function<String, Single<UnreadStatus>> {
        override fun apply(walletId: String): Single<UnreadStatus> {
            val walletKind = WalletKind.WALLET
            val miroTo = notificationGateway.notificationsApi.fetchUnseenNotifications(walletId, "wallet-alerts")
            val priceAlerts = notificationGateway.notificationsApi.fetchUnseenNotifications(walletId, "price-alerts")
            // UnreadStatusCombiner uses only whether each of the three results has empty data.
            val transactions = notificationGateway.notificationsApi.fetchNotificationsFilteredBySeen(walletId, "general", false, 1, 1)
            // zip waits for all three requests and fails if any one fails; the results bind in
            // order to the combiner's wallet, price and transaction parameters.
            return Single.zip(miroTo, priceAlerts, transactions, UnreadStatusCombiner.instance)
        }
    }

}
