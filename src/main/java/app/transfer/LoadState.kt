package app.transfer

/** How a load ended, as app.exchange.RolloutConfigParser maps a failure: an error, with its cause where one is kept. */
sealed class LoadState {
    data class Error(val error: Throwable?) : LoadState()
}
