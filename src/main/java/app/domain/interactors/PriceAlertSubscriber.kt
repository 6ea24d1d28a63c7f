/*
 * Creating an instance starts the push-token flow and subscribes to it right away, with its values
 * and errors both discarded; priceAlertGateway is not used inside this class.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.Consumer
import app.api3.ProfileRepository
import app.push4.SendPushTokenUseCase
import io.reactivex.rxjava3.schedulers.Schedulers

class PriceAlertSubscriber(
        val priceAlertGateway: ProfileRepository,
        sendPushTokenUseCase: SendPushTokenUseCase
) {

    init {
        // The Disposable from subscribe is not kept, so nothing here can stop the flow.
        sendPushTokenUseCase.createPushTokenFlow()
                .observeOn(Schedulers.io())
                .subscribe({}, PriceErrorConsumer)
    }

    // Errors of the push token flow are ignored.
    object PriceErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
