package app.mappers

import app.details.DetailsLoader
import io.reactivex.rxjava3.functions.Function

/** The map step of a details load (app.fee.FeeScreenBinder kind 4): the answer becomes what the loader now holds. */
class OwnerMapper(private val loader: DetailsLoader, private val kind: Int) : Function<Any, Any> {
    override fun apply(loaded: Any): Any = loader.details.value ?: loaded
}
