package app.state

/** The outcome of a screen model's request (consumed by app.wallet.DogeGateway). */
sealed class ResultState {
    /** The request is still running. */
    object Loading : ResultState()

    class ErrorState(val error: Throwable) : ResultState()

    class SuccessState(val data: Any?) : ResultState()
}
