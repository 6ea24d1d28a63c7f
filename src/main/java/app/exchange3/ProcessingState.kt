package app.exchange3

sealed class ProcessingState {
    object IdleState : ProcessingState()
    object LoadingState : ProcessingState()
    object SuccessState : ProcessingState()

    /** The connection dropped while the exchange was processed (app.fee.FeeViewBinder kind 1): its outcome is not known yet, shown as pending. */
    object ConnectionLostState : ProcessingState()

    /**
     * Error carries text for display; CancelledState carries nothing.
     */
    sealed class FailedState : ProcessingState() {
        data class Error(
            val errorText: String
        ) : FailedState()

        object CancelledState : FailedState()
    }
}
