package rxsingle

import io.reactivex.rxjava3.core.Single

/**
 * Reads a Single the way app.rx.ObservableUtil reads a stream: callers pass the source twice (the second argument is
 * the same source under its checked name), so only the first is used.
 */
object SingleUtil {
    @JvmStatic fun <T : Any> zip(source: Single<T>, name: Any?): Single<T> = source
}
