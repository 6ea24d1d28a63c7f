package app.details

import io.reactivex.rxjava3.functions.Function

/** The details screen's model; its [loader] runs the load chain of app.fee.FeeScreenBinder kind 4. */
class DetailsPm(val loader: DetailsLoader) {

    /** The outcome of one load: the details, or the error it failed with. */
    sealed class Result {
        data class Loaded(val details: Any) : Result()
        data class Failed(val error: Throwable) : Result()
    }

    object Handlers {
        /** A finished load's value becomes a Loaded result. */
        @JvmField
        val resultHandler: Function<Any, Result> = Function { Result.Loaded(it) }
    }
}
