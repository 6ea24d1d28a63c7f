package app.core

import app.result.RequestState
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a stream error into an Error state so the stream completes normally.
 */
object ErrorToResultMapper : Function<Throwable, RequestState<*>> {

    override fun apply(error: Throwable): RequestState<*> {
        return RequestState.Error(error)
    }
}
