package app.consumers

import app.details.DetailsLoader
import io.reactivex.rxjava3.functions.Consumer

/** Keeps loaded details in the loader (the success step of app.fee.FeeScreenBinder kind 4). */
class OwnerConsumer(private val loader: DetailsLoader, private val kind: Int) : Consumer<Any> {
    override fun accept(details: Any) = loader.details.accept(details)
}
