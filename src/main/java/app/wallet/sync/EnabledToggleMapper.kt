/*
 * Turns a toggle value into a Completable that updates push config, then sends the push token,
 * then notifies an observer with the value.
 */
package app.wallet.sync

import app.alerts2.Config
import app.assets.rx.WalletAddObserver
import io.reactivex.rxjava3.core.Completable

class EnabledToggleMapper(private val useCase: PushTokenRegistrar) :
    io.reactivex.rxjava3.functions.Function<Boolean,
            Completable> {
    override fun apply(
        isEnabled: Boolean
    ) =
        useCase.configGateway.updateConfig(
            Config.Pushes(!isEnabled, false, false)
        ).andThen(
            useCase.sendPushTokenUseCase.sendPushToken()
        ).doOnComplete(
            WalletAddObserver(useCase, isEnabled)
        )
}
