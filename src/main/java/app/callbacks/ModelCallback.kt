package app.callbacks

import app.details.DetailsLoader
import app.details.model.DetailsModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The flatMap step of a details load (app.fee.FeeScreenBinder kind 4): an empty answer for a custom
 * request falls back to the default set, any other answer is kept.
 */
class ModelCallback(private val kind: Int, private val loader: DetailsLoader, private val model: DetailsModel) :
    Function<Any, SingleSource<Any>> {
    override fun apply(loaded: Any): SingleSource<Any> =
        if (!model.isDefault && loaded is Collection<*> && loaded.isEmpty()) {
            loader.repository.load(model.id, app.selection.Selection.Default)
        } else {
            Single.just(loaded)
        }
}
