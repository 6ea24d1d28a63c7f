package app.relay

import app.state.FeeState
import app.state.publishState

/** Updates a store's relay (app.analytics.MultiStepHandler kind 15: the quote loaded, no error, loading done). */
object RelayUpdates {
    /** As app.state.publishState: each argument left null keeps the relay's part. */
    @JvmStatic
    fun <T> update(relay: StateHolder<FeeState<T>>, value: T?, error: Throwable?, loading: Boolean?) =
        publishState(relay, value, error, loading)
}
