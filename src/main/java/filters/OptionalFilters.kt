package filters

import common.Optional
import io.reactivex.rxjava3.core.Observable

/** The values of a stream of Optionals, in the call form the mvvm models use (the relay, then its name). */
object OptionalFilters {
    /** The present values of [source]; empty ones are left out. */
    @JvmStatic
    fun <T : Any> presentValues(source: Observable<Optional<T>>, name: Any?): Observable<T> =
        source.filter { it.isPresent }.map { it.value!! }
}
