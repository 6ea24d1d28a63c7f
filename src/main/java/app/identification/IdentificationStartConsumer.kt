package app.identification

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Starts the device identification when its result is subscribed to (payment.RequestHandler kind 12). */
class IdentificationStartConsumer(private val model: DeviceIdentificationModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = model.start()
}
