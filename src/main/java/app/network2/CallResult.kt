package app.network2

/** A call's outcome as the Rx helpers wrap it (app.bundle.WrapSuccess, app.wallet.view.FallbackResult): the value it gave, or its error. */
sealed class CallResult<out T> {
    data class CallSuccess<out T>(val value: T) : CallResult<T>()
    data class CallFailure(val error: Throwable) : CallResult<Nothing>()
}
