package app.transfer

/** A load that failed (app.exchange.RolloutConfigParser maps a stream's error to it); [error] is null where the cause is dropped. */
sealed class LoadState {
    data class Error(val error: Throwable?) : LoadState()
}
