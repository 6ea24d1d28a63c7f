package app.wallet.sync

import app.push4.SendPushTokenUseCase
import io.reactivex.rxjava3.core.Completable

/** Sends the push token unless it was sent already ([SendPushTokenUseCase.createPushTokenFlow]), as EnabledToggleMapper calls it. */
fun SendPushTokenUseCase.sendPushToken(): Completable = createPushTokenFlow()
