package app.result

/** The outcome of a pre-send check: nothing in the way ([NoWalletResult]), or the [TaskFailure] that stops the send. */
sealed class TaskResult {
    object NoWalletResult : TaskResult()

    data class TaskFailure(val error: Throwable) : TaskResult()
}
