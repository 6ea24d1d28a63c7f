package app.callbacks

import app.details.DetailsLoader
import io.reactivex.rxjava3.functions.Consumer

/** Passes a failed load's error to the loader (the error step of app.fee.FeeScreenBinder kind 4). */
class OwnerCallback(private val loader: DetailsLoader, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = loader.errors.accept(error)
}
