package app.exchange3

sealed class ProcessingState {
    object IdleState : ProcessingState()
    object LoadingState : ProcessingState()
    object SuccessState : ProcessingState()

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
