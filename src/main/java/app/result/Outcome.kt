package app.result

/** The outcome of a call: its value, or the error that stopped it. */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure<out T>(val error: Throwable) : Outcome<T>()

    /** The value of a success; null for a failure. */
    fun value(): T? = (this as? Success<T>)?.value
}
