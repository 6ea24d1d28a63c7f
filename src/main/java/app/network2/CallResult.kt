package app.network2

/** A call's outcome as the Rx helpers wrap it (app.bundle.WrapSuccess): the value it gave. */
sealed class CallResult<out T> {
    data class CallSuccess<out T>(val value: T) : CallResult<T>()
}
