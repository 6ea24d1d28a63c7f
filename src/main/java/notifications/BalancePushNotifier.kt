package notifications

import app.push4.SendPushTokenUseCase
import app.push4.SendTokenMapper
import app.push4.TokenSubmittedMapper
import io.reactivex.rxjava3.core.Single
import result.EvmResult

/**
 * Tells the backend's push registry about the device again (app.assets.rx.WalletAddObserver, after wallets are added),
 * so the balance pushes it sends cover the account's wallets as they are now.
 */
class BalancePushNotifier(
    private val sendPushTokenUseCase: SendPushTokenUseCase,
) {
    /** Registers the device's push token through [sendPushTokenUseCase] (whether or not it was sent before) and gives it; a failed token lookup fails with its error. */
    fun registerPushToken(): Single<String> =
        TokenSubmittedMapper(sendPushTokenUseCase).apply(false).flatMap { token ->
            when (token) {
                is EvmResult.EvmSuccess -> SendTokenMapper(sendPushTokenUseCase).apply(token).toSingleDefault(token.value)
                is EvmResult.EvmFailure -> Single.error(token.error)
            }
        }
}
