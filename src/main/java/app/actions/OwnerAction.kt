package app.actions

import app.details.DetailsLoader
import io.reactivex.rxjava3.functions.Action

/** Marks the loader idle once a details load ended, after success or error (the finally step of app.fee.FeeScreenBinder kind 4). */
class OwnerAction(private val loader: DetailsLoader, private val kind: Int) : Action {
    override fun run() = loader.loading.accept(false)
}
