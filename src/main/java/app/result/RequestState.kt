package app.result

/** The state of a request a screen waits for: loading, its data, its error, or nothing to show. */
sealed class RequestState<out T> {
    data class Data<out T>(val value: T) : RequestState<T>()

    data class Error(val error: Throwable) : RequestState<Nothing>()

    object Loading : RequestState<Nothing>()

    object Empty : RequestState<Nothing>()

    /** How far the request has got: completed once its data is there, else none yet. */
    val status: Status? get() = if (this is Data) Status.Completed else null

    /** How far a submitted request has got. */
    sealed class Status {
        object Completed : Status()
    }
}
