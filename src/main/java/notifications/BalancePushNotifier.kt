package notifications

import app.firebase.FirebaseDataProvider
import app.gateway.PushTokenGateway
import io.reactivex.rxjava3.core.Single
import result.EvmResult

/**
 * Tells the backend's push registry about the device again (app.assets.rx.WalletAddObserver, after wallets are added),
 * so the balance pushes it sends cover the account's wallets as they are now.
 */
class BalancePushNotifier(
    private val firebaseDataProvider: FirebaseDataProvider,
    private val pushTokenGateway: PushTokenGateway,
) {
    /** Registers the device's push token and gives it; a failed token lookup fails with its error. */
    fun registerPushToken(): Single<String> =
        firebaseDataProvider.getPushToken().flatMap { token ->
            when (token) {
                is EvmResult.EvmSuccess -> pushTokenGateway.registerPushToken(token.value).toSingleDefault(token.value)
                is EvmResult.EvmFailure -> Single.error(token.error)
            }
        }
}
