package fallback

import io.reactivex.rxjava3.functions.Function

/** What a failed stream goes on with (onErrorReturn): [value], whatever the error was. */
class ErrorFallback<T : Any>(private val value: T) : Function<Throwable, T> {
    override fun apply(error: Throwable): T = value
}
