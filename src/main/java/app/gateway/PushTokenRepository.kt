/*
 * Registers or removes a push token for the wallet. Each call takes only the first user id the DAO
 * stream emits, makes the matching token API call with it, and subscribes through
 * subscribeOnIoCompletable. Nothing happens until the returned Completable is subscribed.
 */
package app.gateway

import app.api3.ReceiptRepository
import app.api4.WalletTokenApi
import app.bundle.subscribeOnIoCompletable
import app.coinrate.CoinUsdRateDaoContract
import io.reactivex.rxjava3.core.Completable

/**
 * Push-token registration takes the wallet id stored with the credentials and calls the token API
 * for it.
 */
class PushTokenRepository(
    val pushTokenApi: WalletTokenApi,
    val credentialDao: CoinUsdRateDaoContract
) : ReceiptRepository {

    override fun registerPushToken(pushToken: String): Completable {
        // firstOrError fails with NoSuchElementException if the id stream completes without a
        // value, and then no API call is made.
        return credentialDao.getUserIdFlowable().firstOrError()
            .flatMapCompletable { walletId -> pushTokenApi.registerToken(walletId, pushToken) }
            .subscribeOnIoCompletable()
    }

    override fun unregisterPushToken(pushToken: String): Completable {
        return credentialDao.getUserIdFlowable().firstOrError()
            .flatMapCompletable { walletId -> pushTokenApi.removeToken(walletId, pushToken) }
            .subscribeOnIoCompletable()
    }

}
