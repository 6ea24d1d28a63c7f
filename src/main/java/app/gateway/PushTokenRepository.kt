package app.gateway

import app.api3.ReceiptRepository
import app.api4.WalletTokenApi
import app.bundle.subscribeOnIoCompletable
import app.coinrate.CoinUsdRateDaoContract
import app.di2.AssetPairSelector
import app.wallet.sync.PushTokenRegistrar
import io.reactivex.rxjava3.core.Completable

/**
 * Push-token registration pairs each DAO emission with the latest value before calling the token
 * API.
 */
internal class PushTokenRepository(
    val pushTokenApi: WalletTokenApi,
    val credentialDao: CoinUsdRateDaoContract
) : ReceiptRepository {

    /**
     * The leading 2 selects a behaviour inside PushTokenRegistrar.
     */
    override fun registerPushToken(pushToken: String): Completable {
        return credentialDao.observe().toObservable()
            .zipWithLatest(PushTokenRegistrar(2, this, pushToken))
            .subscribeOnIoCompletable()
    }

    override fun unregisterPushToken(pushToken: String): Completable {
        return credentialDao.observe().toObservable()
            .zipWithLatest(AssetPairSelector(this, pushToken))
            .subscribeOnIoCompletable()
    }

}
